/*
 * Staff summary for a job: four counts as text (all, luqu, qiandao, wancheng) and the list of
 * people, each with ids, nickname, avatar, a state number and an if_reserve number.
 */
package com.raltelix.chengxin.bean;

import java.util.List;

public class WorkingPeopleBean {
    /**
     * Counts are text; setting a person's state does not change them.
     */
    private String all;
    private String luqu;
    private String qiandao;
    private String wancheng;
    private List<ListBean> list;

    public String getAll() {
        return all;
    }

    public String getLuqu() {
        return luqu;
    }

    public String getQiandao() {
        return qiandao;
    }

    public String getWancheng() {
        return wancheng;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private int id;
        private int user_id;
        private String nickname;
        private String avatar;
        /**
         * The only field with a setter, so a screen can update one person's state without
         * reloading the list.
         */
        private int state;
        private int if_reserve;

        public int getId() {
            return id;
        }

        public int getUser_id() {
            return user_id;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public int getIf_reserve() {
            return if_reserve;
        }
    }
}
