/*
 * Builds the side-symbol settings screen: a coloured header above a swipeable pager with one
 * PrefixSettingsFragment page per symbol type. Page 0 edits the "pinyin" symbols and page 1 edits
 * the "number" symbols. Above the tabs, the icon row shows the pinyin image on the left and the
 * number image on the right, the same order as the pages. TabLayoutMediator keeps the selected tab
 * and the current page in step. Each page saves its own list in its onPause.
 */
package com.pridador.smartkeyboard.ui.fragment

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.pridador.smartkeyboard.R

import splitties.dimensions.dp
import splitties.resources.styledColor
import splitties.views.dsl.constraintlayout.bottomOfParent
import splitties.views.dsl.constraintlayout.centerHorizontally
import splitties.views.dsl.constraintlayout.constraintLayout
import splitties.views.dsl.constraintlayout.endOfParent
import splitties.views.dsl.constraintlayout.lParams
import splitties.views.dsl.constraintlayout.matchConstraints
import splitties.views.dsl.constraintlayout.startOfParent
import splitties.views.dsl.constraintlayout.topOfParent
import splitties.views.dsl.constraintlayout.topToBottomOf
import splitties.views.dsl.core.add
import splitties.views.dsl.core.matchParent
import splitties.views.dsl.core.wrapContent

class SidebarSymbolFragment : Fragment() {

    /**
     * Assigned only in onCreateView. Reading either field before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var tabLayout: TabLayout
    lateinit var viewPager: ViewPager2

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        val context = requireContext()

        // Centres one image, 80dp tall, in a vertical column. The pinyin and number columns are
        // built the same way.
        val pinyinLayout = LinearLayout(getContext()).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            addView(
                    ImageView(this.context).apply { setImageResource(R.drawable.skb_prefix_pinyin) },
                    LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, dp(80))
            )
        }

        val numberLayout = LinearLayout(getContext()).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            addView(
                    ImageView(this.context).apply { setImageResource(R.drawable.skb_prefix_number) },
                    LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, dp(80))
            )
        }

        val iconLayout = LinearLayout(getContext()).apply {
            // Zero width with weight 1 on both columns gives each exactly half of the row.
            addView(pinyinLayout, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1F))
            addView(
                    numberLayout,
                    LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1F)
            )
            setPadding(0, dp(10), 0, 0)
        }

        tabLayout = TabLayout(context)

        viewPager =
                ViewPager2(context).apply {
                    // Built on this fragment, the pages live in its child fragment manager and
                    // follow its lifecycle.
                    adapter =
                            object : FragmentStateAdapter(this@SidebarSymbolFragment) {
                                override fun getItemCount(): Int = 2

                                // Position 0 yields "pinyin" and any other position yields
                                // "number". With getItemCount() at 2, that other position can only
                                // be 1.
                                override fun createFragment(position: Int): Fragment =
                                        if (position == 0)
                                                PrefixSettingsFragment("pinyin")
                                        else PrefixSettingsFragment("number")
                            }
                }
        // attach() needs the pager's adapter already set, or it throws IllegalStateException. It
        // creates one tab per adapter item and labels them with the same 0/1 split as
        // createFragment.
        TabLayoutMediator(tabLayout, viewPager) { tab, position ->
            tab.setText(
                    context.getString(
                            if (position == 0) R.string.sidebar_symbol_pinyin
                            else R.string.sidebar_symbol_number
                    )
            )
        }.attach()

        // The icon row has no vertical constraint, so it sits at the top of the header. The tabs
        // hang below it and end the header.
        val header = context.constraintLayout {
            add(
                    iconLayout,
                    lParams(width = matchParent, height = wrapContent) {
                        startOfParent()
                        endOfParent()
                    }
            )

            add(
                    tabLayout,
                    lParams(width = matchParent, height = wrapContent) {
                        topToBottomOf(iconLayout)
                        centerHorizontally()
                        bottomOfParent()
                    }
            )

            // The theme's colorPrimary and a 1dp elevation separate the header from the pager
            // below.
            setBackgroundColor(styledColor(android.R.attr.colorPrimary))
            elevation = dp(1F)
        }

        return context.constraintLayout {
            add(
                    header,
                    lParams(width = matchConstraints, height = wrapContent) {
                        topOfParent()
                        startOfParent()
                        endOfParent()
                    }
            )

            // With matchConstraints on both axes, the pager stretches between the bottom of the
            // header and the bottom of the screen.
            add(
                    viewPager,
                    lParams(width = matchConstraints, height = matchConstraints) {
                        topToBottomOf(header)
                        startOfParent()
                        endOfParent()
                        bottomOfParent()
                    }
            )
        }
    }

    /**
     * Sets the same action bar title as the pages, and casts the host activity the same way.
     */
    override fun onResume() {
        super.onResume()
        (activity as AppCompatActivity).supportActionBar?.setTitle(R.string.setting_ime_prefixs)
    }
}
