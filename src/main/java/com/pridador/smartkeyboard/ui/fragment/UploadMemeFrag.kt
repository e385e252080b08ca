package com.pridador.smartkeyboard.ui.fragment

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.EncodeUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.UriUtils
import com.pridador.smartkeyboard.R
import com.pridador.smartkeyboard.databinding.FragUploadMemeActionBinding
import com.pridador.smartkeyboard.entity.MemeUploadParamsBean
import com.pridador.smartkeyboard.ui.activity.setting.UploadMemeActivity
import com.tools.base.ext.loadImage
import com.tools.base.ext.parseState

/**
 * 上传表情包: pick an image, then upload it as a data URI. It works on the activity's view
 * model, so that an upload refreshes the history page.
 */
class UploadMemeFrag : Fragment() {

    /** Read off the activity, so that a fragment the system re-creates finds it too. */
    private val host get() = requireActivity() as UploadMemeActivity

    private lateinit var binding: FragUploadMemeActionBinding

    private val pickImage = registerForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
        uri?.let { host.viewModel.selectedMeme.value = it }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragUploadMemeActionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val viewModel = host.viewModel
        binding.addMemeContent.setOnClickListener { pickImage.launch("image/*") }
        viewModel.selectedMeme.observe(viewLifecycleOwner) { uri ->
            binding.uploadImg.loadImage(uri.toString())
            binding.uploadImg.visibility = View.VISIBLE
            binding.uploadMemeGuide.visibility = View.GONE
        }
        binding.uploadMemeBtn.setOnClickListener {
            val uri = viewModel.selectedMeme.value
            if (uri == null) {
                ToastUtils.showShort(R.string.upload_meme_pick_first)
                return@setOnClickListener
            }
            val type = host.contentResolver.getType(uri) ?: "image/jpeg"
            host.showLoading(getString(R.string.feedback_ing))
            viewModel.uploadMeme(MemeUploadParamsBean("data:$type;base64," + EncodeUtils.base64Encode2String(UriUtils.uri2Bytes(uri))))
        }
        viewModel.uploadResult.observe(viewLifecycleOwner) { state ->
            host.parseState(state, {
                ToastUtils.showShort(R.string.upload_meme_success)
                binding.uploadImg.visibility = View.GONE
                binding.uploadMemeGuide.visibility = View.VISIBLE
                viewModel.getMemeHistory(1)
            }, { ToastUtils.showShort(it.errorMsg) })
        }
    }
}
