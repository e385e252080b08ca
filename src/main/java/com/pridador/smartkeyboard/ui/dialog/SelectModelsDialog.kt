/*
 * Lets the user pick a model from a bottom-sheet list. When the sheet is built, entries whose name
 * matches the saved Data.selectModel are marked. Picking an item saves it through
 * Data.saveSelectModel, reports home_LLM and closes the sheet. The close view also reports and
 * closes. Every dismissal ends in onDismissSelectModel. The ModelItem objects are changed in
 * place, so their isSelected flags are shared with the owner of the list.
 */
package com.pridador.smartkeyboard.ui.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.pridador.smartkeyboard.R
import com.pridador.smartkeyboard.adapter.ModelsAdapter
import com.pridador.smartkeyboard.entity.ModelItem
import com.pridador.smartkeyboard.manager.ReportManager
import com.pridador.smartkeyboard.utils.Data

/**
 * 模型选择
 */

class SelectModelsDialog(val models: List<ModelItem>,private val onDismissSelectModel: () -> Unit) : BottomSheetDialogFragment() {

    /**
     * For the fragment manager, which re-creates an open sheet after the activity is: the list and
     * callback it was shown with are not kept, so it shows no models and closes as before.
     */
    constructor() : this(emptyList(), {})

    private var selectedModel: ModelItem? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // With no attached activity, the plain superclass dialog is returned, without the list or
        // any listeners.
        val dialog = activity?.let { BottomSheetDialog(it) } ?: return super.onCreateDialog(savedInstanceState)



        // Clearing every flag first and then matching by name leaves selected only the entries
        // named like the saved model, or none if no name matches.
        models.forEach { it.isSelected = false }
        models.forEach { modelItem ->

            if (TextUtils.equals(Data.selectModel.name, modelItem.name)) {
                modelItem.isSelected = true
            }

        }
        dialog.setContentView(R.layout.dialog_select_models)
        val adapter = ModelsAdapter(models)
        adapter.setOnItemClickListener(object : ModelsAdapter.OnItemClickListener {
            override fun onItemClick(position: Int) {
                models.forEach { it.isSelected = false }
                models[position].isSelected = true
                selectedModel = models[position]
                // The whole list is redrawn because both the old and the new selection flags
                // changed.
                adapter.notifyDataSetChanged()
                selectedModel?.let {
                    // The model is saved before the report, so the event carries the new model's
                    // name and id.
                    Data.saveSelectModel(selectedModel!!)//退出列表时保存数据
                }
                ReportManager.reportEvent("home_LLM", mapOf("name" to Data.selectModel.name, "id" to Data.selectModel.model))
                dismiss() //直接隐藏
            }
        })
        dialog.findViewById<RecyclerView>(R.id.rv_models)?.adapter = adapter

        val close = dialog.findViewById<View>(R.id.close)
        close?.setOnClickListener {

            // selectedModel is set only by an item click, which also dismisses the sheet, so here
            // it is normally null and the event reports the model already saved.
            selectedModel?.let {
                Data.saveSelectModel(selectedModel!!)//退出列表时保存数据
            }
            ReportManager.reportEvent("home_LLM", mapOf("name" to Data.selectModel.name, "id" to Data.selectModel.model))
            dismiss()
        }
        return dialog
    }
    /**
     * This runs for item picks, for the close view and for any other way the sheet is closed, so
     * the caller is told each time.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissSelectModel() // 调用传递的回调方法
    }


}
