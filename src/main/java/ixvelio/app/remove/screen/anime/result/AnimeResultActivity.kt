package ixvelio.app.remove.screen.anime.result

import app.base.BaseActivity
import app.viewmodel.viewModel

class AnimeResultActivity : BaseActivity() {
    override val viewModel: AnimeResultViewModel by viewModel()
}
