package ixvelio.app.remove.screen.enhance

import app.base.BaseActivity

class EnhanceImageActivity : BaseActivity() {
    var isTutorialShown = true
        private set

    fun hideTutorial() {
        isTutorialShown = false
    }
}
