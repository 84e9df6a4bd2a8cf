/*
 * Two-level category list: each bean has a first-level name and its second-level entries, and each
 * level carries its own selection flag.
 */
package com.raltelix.chengxin.bean;

import java.util.List;

public class IndexType1Bean {
    private String f_name;
    private List<ZListDTO> z_list;
    /**
     * Defaults to false until setSelected is called.
     */
    private boolean selected;

    public String getF_name() {
        return f_name;
    }

    public void setF_name(String f_name) {
        this.f_name = f_name;
    }

    public List<ZListDTO> getZ_list() {
        // Returns the stored list, so edits to it, such as toggling selected2, change this bean.
        return z_list;
    }

    public void setZ_list(List<ZListDTO> z_list) {
        this.z_list = z_list;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public static class ZListDTO {
        private int classify_id;
        private String classify_name;
        /**
         * Defaults to false and is independent of the parent's selected flag.
         */
        private boolean selected2;

        public int getClassify_id() {
            return classify_id;
        }

        public void setClassify_id(int classify_id) {
            this.classify_id = classify_id;
        }

        public String getClassify_name() {
            return classify_name;
        }

        public void setClassify_name(String classify_name) {
            this.classify_name = classify_name;
        }

        public boolean isSelected2() {
            return selected2;
        }

        public void setSelected2(boolean selected2) {
            this.selected2 = selected2;
        }
    }
}
