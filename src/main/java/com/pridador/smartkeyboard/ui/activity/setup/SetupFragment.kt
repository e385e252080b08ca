/*
 * Shows one step of the setup guide for the SetupPage kept in its arguments: a Lottie animation,
 * guide and button text pushed into the shared SetupViewModel, and an action button. On every
 * resume, refresh reads the page's done state again, and when the last page is done it sets
 * isAllDone on the view model. Tapping the button on the Enable page runs the page action and then
 * puts the activity into picture-in-picture, where a looping guide video plays until the mode
 * ends.
 */
package com.pridador.smartkeyboard.ui.activity.setup

import android.app.PictureInPictureParams
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Rational
import android.view.View
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.PathUtils
import com.pridador.smartkeyboard.R
import com.pridador.smartkeyboard.databinding.FragmentSetupBinding
import com.pridador.smartkeyboard.ui.dialog.FindKeyboardDialog
import com.pridador.smartkeyboard.ui.viewmodel.SetupViewModel
import com.pridador.smartkeyboard.utils.Data
import com.pridador.smartkeyboard.utils.MMKvUtils
import com.pridador.smartkeyboard.utils.getLaunchCount
import com.tools.base.BaseFragment
import java.io.File

class SetupFragment() :
    BaseFragment<FragmentSetupBinding, SetupViewModel>() {

    /** The page stands in the arguments, so a fragment that the system re-creates shows it again. */
    constructor(page: SetupPage) : this() {
        arguments = Bundle().apply { putString("page", page.name) }
    }

    /**
     * The page is read lazily from the enum name saved by the secondary constructor. valueOf
     * throws if the stored name no longer matches a constant.
     */
    private val page by lazy { SetupPage.valueOf(requireArguments().getString("page")!!) }

    override fun getLayoutId(): Int {
        return R.layout.fragment_setup
    }

    override fun getVariableId(): Int? {
        return 2
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The page's image assets folder is set before its animation file is loaded.
        getBinding().lottieGuide.run {
            val folderName = page.imagesFolder()
            imageAssetsFolder = folderName
            getBinding().lottieGuide.setAnimation(page.animationFile())
        }
        // Example: when getLaunchCount() returns 3 on any page but the last, the free icon and the
        // find-keyboard link show and "IsOpenKeyBoardFlag" is stored as true. On launches 1 and 2,
        // or on the last page, both stay hidden.
        if (!SetupPage.isLastPage(page) && getLaunchCount() >= 3) {
            MMKvUtils.putBoolean("IsOpenKeyBoardFlag", true)
            getBinding().ivFree.visibility = View.VISIBLE
            getBinding().tvFindKeyboard.visibility = View.VISIBLE
        } else {
            getBinding().ivFree.visibility = View.GONE
            getBinding().tvFindKeyboard.visibility = View.GONE
        }
    }

    override fun initListener() {
    }

    override fun initObserver() {

    }

    override fun initData() {

    }

    override fun showError(message: String) {
    }

    private var allDone: Boolean = false

    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode)
        // Entering picture-in-picture shows and plays the video; leaving pauses and hides it.
        if (isInPictureInPictureMode) {
            getBinding().video.visibility = View.VISIBLE
            // The cached video is named after the device manufacturer plus ".mp4", inside the
            // app's internal files directory.
            val file = File(PathUtils.getInternalAppFilesPath(), DeviceUtils.getManufacturer() + ".mp4")
            var videoUri = Uri.EMPTY
            // Prefer the cached guide video, then the remote one, then the bundled default
            if (!file.exists()) {
                if (Data.getGuideVideoUrl() == null) {
                    videoUri =
                        Uri.parse("android.resource://" + requireContext().packageName + "/" + R.raw.guide_default)
                } else {
                    videoUri = Uri.parse(Data.getGuideVideoUrl()!!)
                }
            } else {
                videoUri = Uri.fromFile(file)
            }
            getBinding().video.setVideoURI(videoUri)
            // Looping is turned on once the player is prepared. start is also called right after
            // the URI is set.
            getBinding().video.setOnPreparedListener {
                it.isLooping = true
                getBinding().video.start()
            }
            getBinding().video.start()
        } else {
            getBinding().video.pause()
            getBinding().video.visibility = View.GONE
        }
    }

    /**
     * Called on every resume, so coming back from a system screen brings the page's state up to
     * date.
     */
    fun refresh() {
        updateGuide(page.isDone())
    }

    override fun onResume() {
        super.onResume()
        refresh()
    }

    override fun onStart() {
        super.onStart()
    }

    /**
     * isAllDone is set to true only when the page is done and it is the last page. Nothing here
     * ever resets it to false. Texts and click listeners are set again on each call, and each new
     * listener replaces the previous one.
     */
    private fun updateGuide(allDone: Boolean) {
        if (allDone) {
            if (SetupPage.isLastPage(page)) {
                this@SetupFragment.getViewModel().isAllDone.value = true
            }
        }

        getBinding().run {
            this@SetupFragment.getViewModel().guideText.set(page.guideText(requireContext()))
            this@SetupFragment.getViewModel().buttonText.set(page.buttonText(requireContext()))

            tvOpen.setOnClickListener {
                page.performAction(requireContext())
                if (page == SetupPage.Enable) {
                    // From API 26, picture-in-picture uses a 16:9 aspect ratio through
                    // PictureInPictureParams. Older versions use the call without parameters.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        val aspectRatio = Rational(16, 9)
                        val params = PictureInPictureParams.Builder().setAspectRatio(aspectRatio).build()
                        requireActivity().enterPictureInPictureMode(params)
                    } else {
                        requireActivity().enterPictureInPictureMode()
                    }
                }
            }
            tvFindKeyboard.setOnClickListener {
                // The dialog is shown on the parent fragment manager under the tag "tag".
                FindKeyboardDialog().show(this@SetupFragment.parentFragmentManager, "tag")
            }

        }
        this.allDone = allDone
    }
}
