/*
 * Builds the ordered list of survey steps and decides which pages and options are shown by
 * checking each visible_when map against the answers already stored in CustomPersonaDraft.
 * buildSteps always puts Gender first and Name last, with the visible flow pages between them in
 * their original order. Visibility reads the draft at call time, so a result reflects only answers
 * recorded before that call.
 */
package com.pridador.smartkeyboard.ui.activity.custompersona.survey

import com.pridador.smartkeyboard.entity.KeyboardV3CustomSceneFlowData
import com.pridador.smartkeyboard.entity.KeyboardV3CustomSceneFlowOption
import com.pridador.smartkeyboard.entity.KeyboardV3CustomSceneFlowPage
import com.pridador.smartkeyboard.utils.CustomPersonaDraft

object SurveyFlowHelper {

    /**
     * 根据已加载的 flow 数据构建完整步骤列表。
     * 固定流：性别 → [调查卷页面] → 姓名
     *
     * 调查卷页面按 visible_when 过滤，只保留当前可见的页面。
     */
    fun buildSteps(flow: KeyboardV3CustomSceneFlowData?): List<SurveyStepType> {
        return buildList {
            add(SurveyStepType.Gender)    // step 0

            // A null flow or null pages list yields just Gender followed by Name.
            flow?.pages?.forEach { page ->
                    if (isPageVisible(page)) {
                        add(
                            SurveyStepType.Page(page)
                        )
                    }
                }
            add(SurveyStepType.Name)
        }
    }

    /** 过滤选项的 visible_when */
    fun filterVisibleOptions(
        options: List<KeyboardV3CustomSceneFlowOption>?
    ): List<KeyboardV3CustomSceneFlowOption> {
        return options?.filter { isVisibleWhenSatisfied(it.visible_when) } ?: emptyList()
    }

    /** 页面级可见性检查 */
    fun isPageVisible(page: KeyboardV3CustomSceneFlowPage): Boolean {
        return isVisibleWhenSatisfied(page.visible_when)
    }

    fun isVisibleWhenSatisfied(vw: Map<String, List<String>>?): Boolean {
        // A null or empty condition means the page or option is unconditionally visible.
        if (vw.isNullOrEmpty()) return true
        // 每个 key 都需满足（AND）：该 key 的已答值中任意一个在要求列表内即满足
        return vw.all { (questionKey, requiredValues) ->
            val answeredValues = CustomPersonaDraft.getAnswers(questionKey)
            // A question with no recorded answers fails its key. Example: {"q1": ["a","b"], "q2":
            // ["c"]} with answer ids ["b"] for q1 and ["d"] for q2 passes q1, fails q2, so the
            // result is false.
            answeredValues.any { answer -> answer.option_ids.orEmpty().any { it in requiredValues } }
        }
    }
}
