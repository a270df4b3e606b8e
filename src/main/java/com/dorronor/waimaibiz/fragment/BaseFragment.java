package com.dorronor.waimaibiz.fragment;

import androidx.fragment.app.Fragment;

/**
 * The tabs of the main screen.
 */
public class BaseFragment extends Fragment {
}
