// Stand-in for the unserved library com.lcodecore.tkrefreshlayout (Footer.LoadingView): the spinner a
// TwinklingRefreshLayout shows below its content while loading more.
package com.lcodecore.tkrefreshlayout.Footer;

import android.content.Context;
import android.widget.ProgressBar;

public class LoadingView extends ProgressBar {

    public LoadingView(Context context) {
        super(context);
    }
}
