package com.pridador.smartkeyboard.ui.view

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.ViewDataBinding
import androidx.viewbinding.ViewBinding
import com.pridador.smartkeyboard.R
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CustomViewLayoutsTest {

    /**
     * Layouts inflate under the app's theme so their theme attributes resolve.
     */
    private val inflater = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))

    // every layout that names one of the app's custom views, its other views being in the build
    private val layouts = """
        activity_about activity_campaign_subscribe activity_common_subscribe activity_custom_persona_entry
        activity_custom_persona_history activity_custom_persona_preview activity_custom_persona_survey
        activity_feedback activity_floating_help activity_help activity_key_effect activity_keyboard_setting
        activity_main_container activity_main_guide activity_privacy activity_profile activity_profile_edit
        activity_report activity_screen_help activity_select_time activity_setting activity_setup_info
        activity_ui_control_test activity_upload_meme activity_user_guide dialog_age_edit
        dialog_common_subscribe_retention dialog_custom_persona_created dialog_persona_add dialog_select_models
        dialog_update frag_upload_meme_history fragment_setup fragment_setup_age fragment_setup_persona
        fragment_setup_sex fragment_survey_gender item_common_pay_view item_keyboard_analyze_screenshot
        item_keyboard_pay_campaign item_keyboard_pay_sku item_keyboard_polish_relationship
        item_keyboard_reply_persona item_km_polish item_km_polish_add item_km_reply item_km_reply_add item_model
        item_persona_card item_romantic_luck_dimension item_setup_persona item_splash_pay_view
        item_subscription_review layout_default_tip_view skb_add_phrases_container time_picker_view
        view_keyboard_analyze view_keyboard_menu_bar view_keyboard_more view_keyboard_pay view_keyboard_polish
        view_keyboard_reply view_keyboard_sayhi view_keyboard_setting view_romantic_luck_card view_social_stage
    """.trim().split(Regex("\\s+"))

    @Test
    fun everyLayoutWithACustomViewInflatesThroughItsBindingClass() {
        for (name in layouts) {
            // For example, item_km_polish_add becomes ItemKmPolishAddBinding.
            val camel = name.split('_').joinToString("") { it.replaceFirstChar(Char::uppercase) }
            val bindingClass = try {
                Class.forName("com.pridador.smartkeyboard.databinding.${camel}Binding")
            } catch (e: ClassNotFoundException) {
                null // its binding class waits for a screen's view model: the layout alone
            }
            val id = inflater.context.resources.getIdentifier(name, "layout", inflater.context.packageName)
            // The first start tag tells whether the root is <merge>. A merge root must be attached
            // to a parent.
            val isMerge = inflater.context.resources.getLayout(id).let { p ->
                while (p.next() != org.xmlpull.v1.XmlPullParser.START_TAG) Unit
                p.name == "merge"
            }
            val host = FrameLayout(inflater.context)
            when {
                // With no binding class the layout is inflated directly, attached to host only
                // when its root is merge.
                bindingClass == null -> assertNotNull(name, inflater.inflate(id, host, isMerge))
                // Merge bindings have only the inflate(LayoutInflater, ViewGroup) form.
                isMerge -> bindingClass.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java)
                    .invoke(null, inflater, host).let { assertNotNull(name, (it as ViewBinding).root) }
                else -> {
                    // Other bindings are made through the one-argument inflate.
                    val binding = bindingClass.getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater)
                    assertNotNull(name, binding)
                    // a data-binding layout goes through the app's mapper to its Impl
                    if (binding is ViewDataBinding) assertTrue(name, binding.javaClass.simpleName.endsWith("BindingImpl"))
                }
            }
        }
    }
}
