/*
 * Summary of one kind of alert: a count, a title and a description. It is Serializable, so it can
 * be put into an Intent or a Bundle.
 */
package com.teldetro.weatheralarms.Models.GenericModels;

import java.io.Serializable;

/**
 * count is text; callers parse it with Integer.valueOf.
 */
public class AlertInfoModel implements Serializable {
    /**
     * A null or non-digit count makes Integer.valueOf throw at the caller.
     */
    private String count;
    private String title;
    private String desc;

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
