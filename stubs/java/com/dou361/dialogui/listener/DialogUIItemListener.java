// Stand-in for the unserved library com.dou361.dialogui (listener.DialogUIItemListener): told which entry of a
// sheet was tapped, or that its bottom button was.
package com.dou361.dialogui.listener;

public abstract class DialogUIItemListener {

    public abstract void onItemClick(CharSequence text, int position);

    public void onBottomBtnClick() {
    }
}
