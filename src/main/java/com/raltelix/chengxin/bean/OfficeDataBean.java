/*
 * Banner entries and category names for one page; both lists are returned as held, not copied.
 */
package com.raltelix.chengxin.bean;

import java.util.List;

public class OfficeDataBean {
    private List<BannerBean> banner;
    private List<ClassifyBean> classify;

    public List<BannerBean> getBanner() {
        return banner;
    }

    public List<ClassifyBean> getClassify() {
        return classify;
    }

    /**
     * Each banner has image, title and detail text.
     */
    public static class BannerBean {
        private String img;
        private String title;
        private String detail;

        public String getImg() {
            return img;
        }

        public String getTitle() {
            return title;
        }

        public String getDetail() {
            return detail;
        }
    }

    /**
     * A category carries only its name.
     */
    public static class ClassifyBean {
        private String name;

        public String getName() {
            return name;
        }
    }
}
