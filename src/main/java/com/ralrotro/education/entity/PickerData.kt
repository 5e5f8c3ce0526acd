/*
 * Supplies fixed option lists for pickers: education levels, professional titles and sex, each
 * entry wrapped in a JobBean.
 */
package com.ralrotro.education.entity

import java.util.ArrayList

class PickerData {
    companion object {
        /**
         * 获取学历
         */
        val userEdus: List<JobBean> get() {
            // This is a getter, not a stored value, so each read builds a new list and repeated
            // reads return distinct objects.
            val edus: MutableList<JobBean> = ArrayList()
            edus.add(JobBean("大专以下"))
            edus.add(JobBean("大专"))
            edus.add(JobBean("本科"))
            edus.add(JobBean("硕士"))
            edus.add(JobBean("博士"))
            edus.add(JobBean("博士后"))
            return edus
        }


        /**
         * 获取职称
         */
        fun getUserProfession(): List<JobBean> {
            // Entries are added in rising rank, so list index follows rank order.
            val list: MutableList<JobBean> = ArrayList()
            list.add(JobBean("未定级(含研究生在读)"))
            list.add(JobBean("初级职称"))
            list.add(JobBean("中级职称"))
            list.add(JobBean("副高级职称"))
            list.add(JobBean("高级职称"))
            return list
        }


        /**
         * 获取性别
         */
        val userSex: List<JobBean> get() {
            // This list is also rebuilt on every read.
            val list: MutableList<JobBean> = ArrayList()
            list.add(JobBean("男"))
            list.add(JobBean("女"))
            return list
        }
    }
}
