/*
 * Fills a LinearLayout with a read-only or editable preview of a custom persona. The container is
 * cleared first. Answers are grouped by page_id in the order each page first appears, dropping
 * "target_info_entry" answers and any answer without a page_id. A basic info block with a gender
 * row and an optional usage_scene row always comes first, followed by one card for each remaining
 * page. Each card's body is numbered title and value rows, bullet rows, or a single value row. In
 * draft mode, rows and cards show an arrow and report a CustomPersonaDraft.EditTarget through
 * onEdit; otherwise they show no arrow and have no click listener.
 */
package com.pridador.smartkeyboard.ui.activity.custompersona.preview

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.pridador.smartkeyboard.R
import com.pridador.smartkeyboard.databinding.ItemPreviewBlock1RowBinding
import com.pridador.smartkeyboard.databinding.ViewPreviewBlockCardBinding
import com.pridador.smartkeyboard.entity.KeyboardV3CustomSceneCreateData
import com.pridador.smartkeyboard.entity.KeyboardV3CustomSceneProfileAnswer
import com.pridador.smartkeyboard.utils.CustomPersonaDraft
import com.tools.base.ext.dp
import com.tools.base.ext.loadIcon

/**
 * 预览页面渲染工具类（轻量级 block 卡片预览）
 */
object PreviewRenderer {

    /**
     * 添加基本资料块（性别 + 使用场景）
     */
    private fun addBasicInfoBlock(
        context: Context,
        inflater: LayoutInflater,
        container: LinearLayout,
        gender: String?,
        usage: KeyboardV3CustomSceneProfileAnswer?,
        isDraft: Boolean,
        onEdit: (CustomPersonaDraft.EditTarget) -> Unit
    ) {
        // The block is built in code rather than inflated; its rows stack vertically with 6dp of
        // padding above and below.
        val infoBlock = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundResource(R.drawable.bg_custom_persona_preview_block)
            setPadding(0, 6.dp, 0, 6.dp)
        }
        // These params give the block 12dp side margins when it is added to the container at the
        // end of the method.
        val blockLp = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            marginStart = 12.dp
            marginEnd = 12.dp
        }

        // 性别行
        val genderBinding = ItemPreviewBlock1RowBinding.inflate(inflater, infoBlock, false)
        // The gender row is always added, even when gender is null, because getGenderLabel always
        // returns a label.
        genderBinding.ivIcon.setImageResource(R.mipmap.img_custom_persona_preview_gender_ic)
        genderBinding.tvName.text = context.getString(R.string.custom_persona_preview_gender)
        genderBinding.tvValue.text = getGenderLabel(context, gender)
        // The arrow and the click listener appear together and only in draft mode, so a non-draft
        // preview cannot be edited.
        genderBinding.ivArrow.visibility = if (isDraft) View.VISIBLE else View.GONE
        if (isDraft) {
            genderBinding.root.setOnClickListener {
                onEdit(CustomPersonaDraft.EditTarget.Gender)
            }
        }
        infoBlock.addView(genderBinding.root)

        // 使用场景行
        if (usage != null) {
            // The usage row uses only the first usage_scene answer, showing its result_title and
            // its first display text.
            val usageBinding = ItemPreviewBlock1RowBinding.inflate(inflater, infoBlock, false)
            usageBinding.ivIcon.loadIcon(usage.result_icon_url)
            usageBinding.tvName.text = usage.result_title ?: ""
            usageBinding.tvValue.text = usage.display_texts?.firstOrNull() ?: ""
            usageBinding.ivArrow.visibility = if (isDraft) View.VISIBLE else View.GONE
            if (isDraft) {
                usageBinding.root.setOnClickListener {
                    onEdit(CustomPersonaDraft.EditTarget.Page("usage_scene"))
                }
            }
            infoBlock.addView(usageBinding.root)
        }

        container.addView(infoBlock, blockLp)
    }

    /**
     * 渲染拼合预览（每个页面一个 block 卡片）
     */
    fun renderPreview(
        context: Context,
        container: LinearLayout,
        data: KeyboardV3CustomSceneCreateData,
        isDraft: Boolean,
        onEdit: (CustomPersonaDraft.EditTarget) -> Unit
    ) {
        // Clearing the container first means calling this again replaces the preview instead of
        // adding to it.
        container.removeAllViews()
        val inflater = LayoutInflater.from(context)

        // A null profile_data or a null answers list gives an empty list, so only the basic info
        // block is built.
        val answers = data.profile_data?.answers.orEmpty()
            .filter { it.page_id != "target_info_entry" }

        // 按 page_id 分组
        val pageGroups = linkedMapOf<String, MutableList<KeyboardV3CustomSceneProfileAnswer>>()
        // A linked map keeps pages in the order they first appear in answers, so cards follow the
        // answer order.
        for (answer in answers) {
            val pageId = answer.page_id ?: continue
            // A group's list is created only when an answer is added to it, so every group has at
            // least one answer.
            pageGroups.getOrPut(pageId) { mutableListOf() }.add(answer)
        }

        // usage_scene 不做 block，而是合并到基本资料块里；这里先取出待用
        val usageScene = pageGroups.remove("usage_scene")?.firstOrNull()

        // 先添加基本资料块（性别 + 使用场景），放在所有 block 之前
        addBasicInfoBlock(context, inflater, container, data.profile_data?.gender, usageScene, isDraft, onEdit)

        // 再渲染其他 block（按 answers 原顺序）
        for ((pageId, pageAnswers) in pageGroups) {
            // Each remaining page gets one card, inflated without attaching and then added at the
            // end of the loop.
            val cardBinding = ViewPreviewBlockCardBinding.inflate(inflater, container, false)
            // The card's icon and title come only from the page's first answer; later answers in
            // that page only add rows.
            val firstAnswer = pageAnswers.first()

            cardBinding.ivBlockIcon.loadIcon(firstAnswer.result_icon_url)
            cardBinding.tvBlockTitle.text = firstAnswer.result_title ?: ""
            cardBinding.ivBlockArrow.visibility = if (isDraft) View.VISIBLE else View.GONE

            if (isDraft) {
                cardBinding.root.setOnClickListener {
                    onEdit(CustomPersonaDraft.EditTarget.Page(pageId))
                }
            }

            // A page with 3 answers gets rows numbered 1 to 3. A page with 1 multi-select answer
            // gets one bullet row for each display text. Any other single answer gets one row with
            // its first display text.
            if (pageAnswers.size > 1) {
                addAnswerRows(context, cardBinding.llRows, pageAnswers)
            } else if (firstAnswer.selection_type == "multi") {
                addMultiSelectRows(context, cardBinding.llRows, firstAnswer)
            } else {
                addSingleSelectRow(context, cardBinding.llRows, firstAnswer)
            }

            container.addView(cardBinding.root)
        }
    }

    private fun getGenderLabel(context: Context, gender: String?): String {
        // Any value other than "male", including null or an empty string, shows the female label.
        return if (gender == "male") context.getString(R.string.custom_persona_gender_male)
        else context.getString(R.string.custom_persona_gender_female)
    }

    private fun addAnswerRows(
        context: Context,
        rows: LinearLayout,
        answers: List<KeyboardV3CustomSceneProfileAnswer>
    ) {
        val colorTitle = ContextCompat.getColor(context, R.color.custom_persona_title_gradient_start)
        // index 计数并用全角冒号拼接
        answers.forEachIndexed { i, answer ->
            val index = i + 1
            val title = answer.result_item_title ?: ""
            val value = answer.display_texts?.firstOrNull() ?: ""
            // For i = 0, a title of "Age" and a value of "25", the row is "1. Age：25". The span
            // colors the 6 characters of "1. Age" with the title color, and the full-width colon
            // and the value use the row's primary color.
            val prefix = "$index. $title"
            val fullText = "$prefix：$value"
            val spannable = SpannableStringBuilder(fullText).apply {
                setSpan(
                    ForegroundColorSpan(colorTitle),
                    0,
                    prefix.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            addTextRow(context, rows, spannable, R.color.custom_persona_text_primary, withTopMargin = true)
        }
    }

    private fun addMultiSelectRows(
        context: Context,
        rows: LinearLayout,
        answer: KeyboardV3CustomSceneProfileAnswer
    ) {
        // Null or empty display_texts adds no rows, so the card shows only its icon and title.
        val items = answer.display_texts.orEmpty()
        for (item in items) {
            addTextRow(context, rows, "· $item", R.color.custom_persona_text_secondary, withTopMargin = true)
        }
    }

    private fun addSingleSelectRow(
        context: Context,
        rows: LinearLayout,
        answer: KeyboardV3CustomSceneProfileAnswer
    ) {
        // A missing display text still adds an empty row with its top margin, so the card keeps a
        // blank line.
        addTextRow(context, rows, answer.display_texts?.firstOrNull() ?: "", R.color.custom_persona_text_secondary, withTopMargin = true)
    }

    private fun addTextRow(
        context: Context,
        rows: LinearLayout,
        text: CharSequence,
        colorRes: Int,
        withTopMargin: Boolean
    ) {
        val tv = TextView(context).apply {
            // The size uses DIP rather than SP, so it does not change with the system font scale.
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
            setTextColor(ContextCompat.getColor(context, colorRes))
            setText(text)
        }
        val lp = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        if (withTopMargin) {
            // Every caller in this object passes true, so each row has 12dp of space above it,
            // including the first row.
            lp.topMargin = 12.dp
        }
        rows.addView(tv, lp)
    }
}
