package ixvelio.app.remove.screen.premium

import androidx.appcompat.app.AppCompatActivity

/**
 * The premium plan screen. AdsService shows no app-open ad over it.
 */
class PremiumPlanActivity : AppCompatActivity()
