/*
 * Three levels: top-level strings with a task_list, each task group holding a word and a ListDTO
 * list, and each entry holding one task's fields.
 */
package com.raltelix.chengxin.bean;

import java.util.List;

//积分返回
public class QZIntergralfoBean {

    public String integral_number;
    public String is_signin;
    public String signin_word;
    public List<TaskListDTO> task_list;

    public static class TaskListDTO {

        public String word;
        public List<ListDTO> list;

        /**
         * Nested in TaskListDTO, so its full name is QZIntergralfoBean.TaskListDTO.ListDTO.
         */
        public static class ListDTO {

            /**
             * id and task_type are Integer, so they are null when unset, while
             * task_integral_number is a String.
             */
            public Integer id;
            public String task_name;
            public String task_title;
            public String task_logo;
            public Integer task_type;
            public String task_word;
            public String task_integral_number;
            public String jump_page;
            public String is_complete;
        }
    }
}
