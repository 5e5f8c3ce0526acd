/*
 * Feeds a ViewPager from two parallel lists filled in call order. The nth addFragment gives page
 * n, and the nth addTitle gives its tab title. The page count comes from the fragments alone.
 */
package com.ralrotro.education.ui.home.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * Pages of fragments with their tab titles, added in order.
 */
@Suppress("DEPRECATION")
class IndexPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
    private val fragments = ArrayList<Fragment>()
    private val titles = ArrayList<String>()

    fun addFragment(fragment: Fragment) {
        fragments.add(fragment)
    }

    fun addTitle(title: String) {
        titles.add(title)
    }

    override fun getCount(): Int = fragments.size

    override fun getItem(position: Int): Fragment = fragments[position]

    /**
     * If there are fewer titles than fragments, the later tabs get a null title instead of
     * throwing.
     */
    override fun getPageTitle(position: Int): CharSequence? = titles.getOrNull(position)
}
