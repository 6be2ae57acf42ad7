package ixvelio.app.remove.screen.anime.result

import app.base.BaseActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

class AnimeResultActivity : BaseActivity() {
    override val viewModel: AnimeResultViewModel by viewModel()
}
