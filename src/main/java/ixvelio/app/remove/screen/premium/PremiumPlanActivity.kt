package ixvelio.app.remove.screen.premium

import app.base.BaseActivity

class PremiumPlanActivity : BaseActivity()
