package ixvelio.app.remove.screen.splash

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import ixvelio.app.remove.R

class SplashActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
    }
}
