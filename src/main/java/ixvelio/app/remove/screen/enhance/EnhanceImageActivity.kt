package ixvelio.app.remove.screen.enhance

import app.base.BaseActivity

class EnhanceImageActivity : BaseActivity()
