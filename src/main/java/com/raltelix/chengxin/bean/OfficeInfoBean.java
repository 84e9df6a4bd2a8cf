/*
 * Holds one shift's posting data: date, headcount, pay, content, a list of work-time texts, and
 * start and end times kept both as separate hour and minute texts and as whole startTime and
 * endTime texts. Most fields have setters; date, work_time, position_hour and time are read-only.
 */
package com.raltelix.chengxin.bean;

import java.util.List;

public class OfficeInfoBean {
    private String date;
    /**
     * Headcount and salary are text, so arithmetic needs parsing.
     */
    private String people_num;
    private String work_salary;
    private String work_content;
    /**
     * Returned as held; null when never set.
     */
    private List<String> work_time;
    /**
     * Hours and minutes are separate texts, and nothing here keeps them in step with startTime and
     * endTime, so code changing one must change the other.
     */
    private String starthours;
    private String startmin;
    private String endhours;
    private String endmin;
    private String startTime;
    private String endTime;
    private int flag;
    /**
     * Defaults to false; it is stored next to the times, not computed from them.
     */
    private boolean cross_days;
    private String position_hour;
    private String time;

    public String getDate() {
        return date;
    }

    public String getPeople_num() {
        return people_num;
    }

    public void setPeople_num(String people_num) {
        this.people_num = people_num;
    }

    public String getWork_salary() {
        return work_salary;
    }

    public void setWork_salary(String work_salary) {
        this.work_salary = work_salary;
    }

    public String getWork_content() {
        return work_content;
    }

    public void setWork_content(String work_content) {
        this.work_content = work_content;
    }

    public List<String> getWork_time() {
        return work_time;
    }

    public String getStarthours() {
        return starthours;
    }

    public void setStarthours(String starthours) {
        this.starthours = starthours;
    }

    public String getStartmin() {
        return startmin;
    }

    public void setStartmin(String startmin) {
        this.startmin = startmin;
    }

    public String getEndhours() {
        return endhours;
    }

    public void setEndhours(String endhours) {
        this.endhours = endhours;
    }

    public String getEndmin() {
        return endmin;
    }

    public void setEndmin(String endmin) {
        this.endmin = endmin;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public boolean isCross_days() {
        return cross_days;
    }

    public void setCross_days(boolean cross_days) {
        this.cross_days = cross_days;
    }

    public String getPosition_hour() {
        return position_hour;
    }

    public String getTime() {
        return time;
    }
}
