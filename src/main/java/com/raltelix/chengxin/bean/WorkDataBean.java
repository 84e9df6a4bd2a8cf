/*
 * Selectable group of work days: a name with its own select flag and a list of days, each with an
 * id, a day text and a select flag.
 */
package com.raltelix.chengxin.bean;

import java.util.List;

public class WorkDataBean {
    private String name;
    /**
     * Nothing here ties this flag to the days' flags; whoever toggles one must update the others.
     */
    private boolean select;
    private List<DayListBean> day_list;

    public String getName() {
        return name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public List<DayListBean> getDay_list() {
        return day_list;
    }

    public static class DayListBean {
        private int id;
        private String day;
        private boolean select;

        public int getId() {
            return id;
        }

        public String getDay() {
            return day;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
