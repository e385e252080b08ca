package com.pridador.smartkeyboard.utils

import com.pridador.smartkeyboard.entity.KeyboardV3CustomSceneAnswerParam
import com.pridador.smartkeyboard.entity.KeyboardV3CustomSceneCreateData
import com.pridador.smartkeyboard.entity.KeyboardV3CustomSceneCreateParams
import com.pridador.smartkeyboard.entity.KeyboardV3CustomSceneProfileAnswer
import com.pridador.smartkeyboard.entity.KeyboardV3CustomSceneProfileData

/**
 * The custom persona being made: the survey writes gender, answers (per page) and name here, the
 * preview reads it back and sends it to the server; once the server has created the persona, the
 * created data replaces the draft.
 */
object CustomPersonaDraft {

    /**
     * CREATE or EDIT; clear() always goes back to CREATE.
     */
    enum class Mode { CREATE, EDIT }

    sealed class EditTarget {
        object Gender : EditTarget()
        object Name : EditTarget()
        data class Page(val pageId: String) : EditTarget()
    }

    private var mode = Mode.CREATE
    private var editTarget: EditTarget? = null
    private var gender: String? = null
    private var name: String? = null
    private var avatarId: String? = null
    private var avatarUrl: String? = null
    private var flowVersion: String? = null
    private var flowLanguage: String? = null
    private var personaResult: Any? = null
    private var createdData: KeyboardV3CustomSceneCreateData? = null

    /** page_id -> that page's answers, in the order the pages were answered. */
    private val answers = linkedMapOf<String, List<KeyboardV3CustomSceneProfileAnswer>>()

    /**
     * Resets every field, including the created data, so the next survey starts a fresh CREATE
     * draft.
     */
    fun clear() {
        mode = Mode.CREATE
        editTarget = null
        gender = null
        name = null
        avatarId = null
        avatarUrl = null
        flowVersion = null
        flowLanguage = null
        personaResult = null
        createdData = null
        answers.clear()
    }

    /** True until the server has created the persona. */
    fun isDraft(): Boolean = createdData == null

    fun getCreatedData(): KeyboardV3CustomSceneCreateData? = createdData

    /**
     * Passing null makes isDraft true again, and getCurrentData then rebuilds from the draft
     * fields.
     */
    fun setCreatedData(data: KeyboardV3CustomSceneCreateData?) {
        createdData = data
    }

    /** The created persona, or the draft in the same shape. */
    fun getCurrentData(): KeyboardV3CustomSceneCreateData = createdData ?: KeyboardV3CustomSceneCreateData(
        id = null,
        name = name,
        profile_data = KeyboardV3CustomSceneProfileData(
            schema_version = null,
            flow_version = flowVersion,
            language = flowLanguage,
            gender = gender,
            avatar_id = avatarId,
            avatar_url = avatarUrl,
            target_info_provided = null,
            answers = answers.values.flatten(),
            summary = null
        ),
        created_at = null
    )

    /**
     * Null fields go to the server as empty strings. Answers are flattened in page order, so two
     * answers on page A and one on page B give A, A, B.
     */
    fun buildCreateParams(): KeyboardV3CustomSceneCreateParams = KeyboardV3CustomSceneCreateParams(
        name = name.orEmpty(),
        gender = gender.orEmpty(),
        avatar_id = avatarId.orEmpty(),
        flow_version = flowVersion.orEmpty(),
        answers = answers.values.flatten().map {
            // An answer with no option ids sends an empty list.
            KeyboardV3CustomSceneAnswerParam(it.page_id.orEmpty(), it.question_id.orEmpty(), it.option_ids.orEmpty())
        }
    )

    fun getGender(): String? = gender

    fun setGender(value: String) {
        gender = value
    }

    fun getName(): String? = name

    fun setName(value: String) {
        name = value
    }

    fun setAvatarId(value: String?) {
        avatarId = value
    }

    fun setAvatarUrl(value: String?) {
        avatarUrl = value
    }

    fun setFlowVersion(value: String?) {
        flowVersion = value
    }

    fun setFlowLanguage(value: String?) {
        flowLanguage = value
    }

    fun setPersonaResult(value: Any?) {
        personaResult = value
    }

    fun setMode(value: Mode) {
        mode = value
    }

    fun setEditTarget(target: EditTarget?) {
        editTarget = target
    }

    /**
     * A page with no answers gives an empty list, not null.
     */
    fun loadAnswers(pageId: String): List<KeyboardV3CustomSceneProfileAnswer> = answers[pageId].orEmpty()

    /**
     * Replaces the page's answers. Saving a page again keeps its first place in the order.
     */
    fun saveAnswers(pageId: String, pageAnswers: List<KeyboardV3CustomSceneProfileAnswer>) {
        answers[pageId] = pageAnswers
    }

    /**
     * Removing a page and then saving it again moves it to the end of the order.
     */
    fun clearPageAnswers(pageId: String) {
        answers.remove(pageId)
    }

    /** The answers given to [key], a page id or a question id. */
    fun getAnswers(key: String): List<KeyboardV3CustomSceneProfileAnswer> =
        answers.values.flatten().filter { it.page_id == key || it.question_id == key }
}
