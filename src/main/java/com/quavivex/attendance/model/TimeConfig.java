/*
 * Plain data holder that fastjson fills from the server config: four integer times plus a BabyWarn
 * group of warning windows, each window being a start and end pair. JSONField annotations map
 * snake_case keys onto the Java field names, and unannotated fields are matched by their own
 * names.
 */
package com.quavivex.attendance.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public final class TimeConfig {

    private int forenoon;
    private int noon1;
    private int noon2;
    private int afternoon;
    /**
     * Maps the JSON key baby_warn. If the key is absent the field stays null, so callers must
     * check it before reading the lists.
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
     * Four lists of warning windows, filled from the JSON keys bus, lunch, gp_home and in_school.
     * Any list missing from the payload stays null rather than empty.
     */
    public static class BabyWarn {

        @JSONField(name = "bus")
        private List<WarnConfig> busList;
        @JSONField(name = "lunch")
        private List<WarnConfig> lunchList;
        /**
         * Parsing depends only on the key gp_home, which must match the payload exactly; the Java
         * name goHomeList plays no part in it.
         */
        @JSONField(name = "gp_home")
        private List<WarnConfig> goHomeList;
        @JSONField(name = "in_school")
        private List<WarnConfig> inSchoolList;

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
     * One warning window as a start and end integer pair. Both are copied from JSON as given, with
     * no check that start comes before end.
     */
    public static class WarnConfig {

        private int start;
        private int end;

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
