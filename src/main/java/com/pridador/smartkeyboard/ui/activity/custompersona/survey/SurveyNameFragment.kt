/*
 * Shows the name step. It has a gradient-highlighted title and an EditText whose input passes
 * through NameInputFilter, which limits it to five code points and removes emoji and symbols. The
 * field is prefilled from CustomPersonaDraft. isComplete and commit read the field directly and
 * trim surrounding whitespace, so both need the view to exist and go through b, which throws once
 * the binding is cleared.
 */
package com.pridador.smartkeyboard.ui.activity.custompersona.survey

import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.pridador.smartkeyboard.R
import com.pridador.smartkeyboard.databinding.FragmentSurveyNameBinding
import com.pridador.smartkeyboard.ui.view.CustomPersonaTitleSpan
import com.pridador.smartkeyboard.utils.CustomPersonaDraft
import androidx.core.content.ContextCompat

/**
 * 姓名输入 Fragment（固定最后一步）。
 * 限制最多 5 个字符并过滤 emoji，去掉首尾空白后为空视为未完成。
 */
class SurveyNameFragment : Fragment(), SurveyStep {

    private var binding: FragmentSurveyNameBinding? = null

    private val b get() = checkNotNull(binding)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Passing false leaves attaching the root to the container to the fragment framework.
        binding = FragmentSurveyNameBinding.inflate(inflater, container, false)
        return b.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // 标题：高亮部分使用渐变色
        val fullTitle = getString(R.string.custom_persona_name_title)
        val highlightText = getString(R.string.custom_persona_name_title_highlight)
        val startColor = ContextCompat.getColor(requireContext(), R.color.custom_persona_title_gradient_start)
        val endColor = ContextCompat.getColor(requireContext(), R.color.custom_persona_title_gradient_end)
        b.tvTitle.text = CustomPersonaTitleSpan.buildHighlightedTitle(fullTitle, highlightText, startColor, endColor)

        // 姓名输入过滤器：最多 5 个字符，过滤 emoji 与符号
        b.etName.filters = arrayOf<InputFilter>(NameInputFilter(5))

        // 恢复草稿
        CustomPersonaDraft.getName()?.let {
            // setText runs the installed filters, so a draft longer than five code points or
            // containing filtered characters is shortened or cleaned as it is restored.
            b.etName.setText(it)
        }
        // Places the cursor after the restored text; the length is in UTF-16 chars, and an empty
        // field gives 0.
        b.etName.setSelection(b.etName.text?.length ?: 0)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun isComplete(): Boolean {
        // Whitespace-only input such as "  " trims to empty, so the step stays incomplete.
        val name = b.etName.text?.toString()?.trim()
        return !name.isNullOrEmpty()
    }

    override fun commit() {
        // The trimmed text is always written; if the text is null, an empty string is stored
        // rather than skipping the write.
        CustomPersonaDraft.setName(b.etName.text?.toString()?.trim() ?: "")
    }

    companion object
}
