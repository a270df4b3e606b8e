package com.biz.httputils.mode;

import java.io.Serializable;

/**
 * A shop category that a product can be filed under; checked marks it as chosen.
 */
public class ClassifyModel implements Serializable, Cloneable {

    private String cate_id;
    private String title;
    private boolean checked;

    public String getCate_id() {
        return cate_id;
    }

    public String getTitle() {
        return title;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    @Override
    public ClassifyModel clone() {
        try {
            return (ClassifyModel) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
