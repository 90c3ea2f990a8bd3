/*
 * Holds the time settings that fastjson fills in. It has four int time points and, under the
 * "baby_warn" key, a set of warning windows for each scenario. Nothing in this class checks the
 * values. A missing int stays 0 and a missing list stays null.
 */
package com.quavivex.attendance.base.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public final class TimeConfig {
    private int forenoon; //上午时间 入园时间
    private int noon1; //开始用餐时间 中午出园时间
    private int noon2; //结束用餐时间 中午重新入园时间
    private int afternoon; //下午时间 下午接园时间
    /**
     * Filled from the "baby_warn" JSON key, not "babyWarn".
     */
    @JSONField(name = "baby_warn")
    private BabyWarn babyWarn;

    public int getForenoon() {
        return forenoon;
    }

    public void setForenoon(int forenoon) {
        this.forenoon = forenoon;
    }

    public int getNoon1() {
        return noon1;
    }

    public void setNoon1(int noon1) {
        this.noon1 = noon1;
    }

    public int getNoon2() {
        return noon2;
    }

    public void setNoon2(int noon2) {
        this.noon2 = noon2;
    }

    public int getAfternoon() {
        return afternoon;
    }

    public void setAfternoon(int afternoon) {
        this.afternoon = afternoon;
    }

    public BabyWarn getBabyWarn() {
        return babyWarn;
    }

    public void setBabyWarn(BabyWarn babyWarn) {
        this.babyWarn = babyWarn;
    }

    /**
     * Maps four JSON keys to lists of windows. A key missing from the response leaves its list
     * null, so callers must check for null before iterating.
     */
    public static class BabyWarn {
        @JSONField(name = "bus")
        private List<WarnConfig> busList; //班车
        @JSONField(name = "lunch")
        private List<WarnConfig> lunchList; //中午出园
        /**
         * The key is spelled "gp_home", and only that exact JSON key fills goHomeList.
         */
        @JSONField(name = "gp_home")
        private List<WarnConfig> goHomeList;//下午回家
        @JSONField(name = "in_school")
        private List<WarnConfig> inSchoolList;//上午进园

        public List<WarnConfig> getBusList() {
            return busList;
        }

        public void setBusList(List<WarnConfig> busList) {
            this.busList = busList;
        }

        public List<WarnConfig> getLunchList() {
            return lunchList;
        }

        public void setLunchList(List<WarnConfig> lunchList) {
            this.lunchList = lunchList;
        }

        public List<WarnConfig> getGoHomeList() {
            return goHomeList;
        }

        public void setGoHomeList(List<WarnConfig> goHomeList) {
            this.goHomeList = goHomeList;
        }

        public List<WarnConfig> getInSchoolList() {
            return inSchoolList;
        }

        public void setInSchoolList(List<WarnConfig> inSchoolList) {
            this.inSchoolList = inSchoolList;
        }
    }

    /**
     * One window with start and end values. Nothing here ensures start is not greater than end.
     */
    public static class WarnConfig {
        private int start; //开始时间
        private int end;  //结束时间

        public int getStart() {
            return start;
        }

        public void setStart(int start) {
            this.start = start;
        }

        public int getEnd() {
            return end;
        }

        public void setEnd(int end) {
            this.end = end;
        }
    }
}
