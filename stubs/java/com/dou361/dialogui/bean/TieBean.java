// Stand-in for the unserved library com.dou361.dialogui (bean.TieBean): one entry of a sheet.
package com.dou361.dialogui.bean;

public class TieBean {

    private final String title;

    public TieBean(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
