/*
 * Data holder for a shop's delivery and reservation time settings, with snake_case fields named as
 * in the sample response shown below. Each field has a plain getter and setter with no validation
 * or conversion, so flags, counts and times all stay strings. Two nested classes describe time
 * windows: PsTimeBean for the ps_time list and YyPeitimeBean for the yy_peitime list. Both hold
 * the same four fields.
 */
package com.dorronor.waimaibiz.model;

import java.util.List;

public class BussTimeMode {


    /**
     * yuyue_status : 1
     * ps_time : [{"ltime_time":"12:59","stime":"12:00","stime_time":"12:00","ltime":"12:59"},{"ltime_time":"16:59","stime":"16:00","stime_time":"16:00","ltime":"16:59"},{"ltime_time":"18:00","stime":"17:00","stime_time":"17:00","ltime":"18:00"}]
     * pstime_type : 1
     * week_str :
     * yy_weeks : ["周六","周三"]
     * yuyue_day : 2
     */

    private String yuyue_status;
    /**
     * In the sample, pstime_type is "1" and yuyue_day is "2", but both are stored as strings, so
     * any numeric comparison needs parsing first.
     */
    private String pstime_type;
    private String week_str;
    /**
     * ps_str does not appear in the sample above, yet it has accessors like the others.
     */
    private String ps_str;
    private String yuyue_day;
    /**
     * Both lists read null until set. The getters return the stored reference itself, so edits
     * made through a returned list change this object.
     */
    private List<PsTimeBean> ps_time;
    private List<String> yy_weeks;

    /**
     * yy_peitime has no sample above. Its elements carry the same four window fields as ps_time
     * entries.
     */
    private List<YyPeitimeBean> yy_peitime;
    public String getYuyue_status() {
        return yuyue_status;
    }

    public void setYuyue_status(String yuyue_status) {
        this.yuyue_status = yuyue_status;
    }

    public String getPs_str() {
        return ps_str;
    }

    public void setPs_str(String ps_str) {
        this.ps_str = ps_str;
    }

    public String getWeek_str() {
        return week_str;
    }

    public void setWeek_str(String week_str) {
        this.week_str = week_str;
    }

    public String getYuyue_day() {
        return yuyue_day;
    }

    public void setYuyue_day(String yuyue_day) {
        this.yuyue_day = yuyue_day;
    }

    public String getPstime_type() {
        return pstime_type;
    }

    public void setPstime_type(String pstime_type) {
        this.pstime_type = pstime_type;
    }

    public List<String> getYy_weeks() {
        return yy_weeks;
    }

    public void setYy_weeks(List<String> yy_weeks) {
        this.yy_weeks = yy_weeks;
    }

    public List<PsTimeBean> getPs_time() {
        return ps_time;
    }

    public void setPs_time(List<PsTimeBean> ps_time) {
        this.ps_time = ps_time;
    }

    /**
     * ltime_time : 12:59
     * stime : 12:00
     * stime_time : 12:00
     * ltime : 12:59
     */

    public static class PsTimeBean {
        /**
         * In the sample, each window repeats its start and end: stime and stime_time are both
         * "12:00", and ltime and ltime_time are both "12:59". Nothing here checks that the pairs
         * match or that start comes before end.
         */
        private String ltime_time;
        private String stime;
        private String stime_time;
        private String ltime;

        public String getStime() {
            return stime;
        }

        public void setStime(String stime) {
            this.stime = stime;
        }

        public String getLtime() {
            return ltime;
        }

        public void setLtime(String ltime) {
            this.ltime = ltime;
        }

        public String getStime_time() {
            return stime_time;
        }

        public void setStime_time(String stime_time) {
            this.stime_time = stime_time;
        }

        public String getLtime_time() {
            return ltime_time;
        }

        public void setLtime_time(String ltime_time) {
            this.ltime_time = ltime_time;
        }
    }

    /**
     * 预约配送时间
     ***/
    public List<YyPeitimeBean> getYy_peitime() {
        return yy_peitime;
    }

    public void setYy_peitime(List<YyPeitimeBean> yy_peitime) {
        this.yy_peitime = yy_peitime;
    }

    /**
     * Has the same four string fields as PsTimeBean but is a separate type, so a list of one
     * cannot be assigned where a list of the other is expected.
     */
    public static class YyPeitimeBean {
        private String stime;
        private String ltime;
        private String stime_time;
        private String ltime_time;

        public String getStime() {
            return stime;
        }

        public void setStime(String stime) {
            this.stime = stime;
        }

        public String getLtime() {
            return ltime;
        }

        public void setLtime(String ltime) {
            this.ltime = ltime;
        }

        public String getStime_time() {
            return stime_time;
        }

        public void setStime_time(String stime_time) {
            this.stime_time = stime_time;
        }

        public String getLtime_time() {
            return ltime_time;
        }

        public void setLtime_time(String ltime_time) {
            this.ltime_time = ltime_time;
        }


    }
}
