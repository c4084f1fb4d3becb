package app.viewmodel2

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel

/** The Koin view model [VM] of this fragment (the fragment owns it). */
inline fun <reified F : Fragment, reified VM : ViewModel> F.ownerViewModel(): VM = getViewModel<VM>()
