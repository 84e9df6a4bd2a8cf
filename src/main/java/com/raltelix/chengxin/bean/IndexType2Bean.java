/*
 * Holds two option lists; each entry carries display strings plus its own private selection flag,
 * which starts false.
 */
package com.raltelix.chengxin.bean;

import java.util.List;

public class IndexType2Bean {

    public List<WorkMoneyDTO> work_money;
    public List<WorkAddressDTO> work_address;

    /**
     * The flag is stored per entry, so setting one entry does not clear the others, and the caller
     * must handle single choice.
     */
    public static class WorkMoneyDTO {

        public String money;
        public String money_name;
        private boolean isSelected;

        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }
    }

    /**
     * Same selection accessors as WorkMoneyDTO, but its data is area_code and area.
     */
    public static class WorkAddressDTO {

        public String area_code;
        public String area;
        private boolean isSelected;

        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }
    }
}
