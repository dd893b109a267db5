package com.welsalix.data.vas.common.utils

import android.app.Activity
import android.content.Context
import android.os.Build
import android.view.View
import android.view.WindowInsetsController
import android.view.WindowManager

object StatusBarUtils {

    // Obtenir la hauteur de la barre de statut
    private fun getStatusBarHeight(context: Context): Int {
        // Rechercher l'identifiant système de la ressource "status_bar_height"
        val resourceId: Int =
            context.resources.getIdentifier("status_bar_height", "dimen", "android")
        // Si l'identifiant de ressource est supérieur à 0, obtenir la taille de la dimension
        if (resourceId > 0) {
            // getIdentifier returns 0 when the resource is not found, so only a positive id is
            // looked up. The size is converted to pixels for the current screen density.
            return context.resources.getDimensionPixelSize(resourceId)
        }
        // Falling back to 0 removes the top padding entirely, so content may end up under the
        // status bar.
        return 0 // Valeur par défaut si l'identifiant de ressource n'est pas trouvé
    }


    /**
     * Ajuster le remplissage du contenu jusqu'à la barre de statut
     * `adjustPaddingHeaderView` :
     *      Si défini sur vrai, cela ajustera le remplissage de `rootView` pour laisser la place à la barre de statut.
     */
    fun adjustRootPaddingForStatusBar(rootView: View, adjustPaddingHeaderView: Boolean = true) {
        // When false, the view's padding is left exactly as it was.
        if (!adjustPaddingHeaderView) return
        // The top padding is replaced, not added to. With a 24px bar, an existing top padding of
        // 8px becomes 24px, not 32px.
        val context = rootView.context
        // Obtenir la hauteur de la barre de statut
        val statusBarHeight = getStatusBarHeight(context)

        // Remplacer le padding top de `rootView` par la hauteur de la barre de statut, les autres côtés restent inchangés
        rootView.setPadding(
            rootView.paddingLeft,
            statusBarHeight,
            rootView.paddingRight,
            rootView.paddingBottom
        )
    }


    /**
     * Activer le plein écran de la mise en page (le contenu s'étend jusqu'à la barre de statut et la barre de navigation)
     */
    fun enableLayoutFullScreen(activity: Activity) {
        // setDecorFitsSystemWindows only exists from API 30 (R). Older versions need the
        // systemUiVisibility flags instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Android 11 et versions supérieures
            activity.window.setDecorFitsSystemWindows(false)
        } else {
            // Android 10 et versions inférieures
            activity.window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                        // This assignment overwrites every existing systemUiVisibility flag,
                        // including a light status bar flag. Call setLightStatusBarBackground
                        // after this method, not before.
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }
    }

    /**
     * Définir le style de la barre de statut claire/foncée pour Android 11 + et Android 10 -
     * isLight true : si l'arrière-plan de la barre de statut est clair, les caractères sur la barre de statut doivent être foncés, sinon ils doivent être clairs
     */
    fun setLightStatusBarBackground(activity: Activity, isLight: Boolean) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Android 11 et versions supérieures
            val windowInsetsController = activity.window.insetsController
            val appearance = if (isLight) WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS else 0
            // The mask limits the change to the light status bar bit, so other appearance bits are
            // kept. A null controller means nothing changes.
            windowInsetsController?.setSystemBarsAppearance(
                appearance,
                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
            )
        } else {
            // Android 10 et versions inférieures
            val flags = activity.window.decorView.systemUiVisibility
            // The OR sets the light bit and the AND with the inverse clears it. Both leave all
            // other flags untouched.
            val newFlags =
                if (isLight) flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR else flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
            activity.window.decorView.systemUiVisibility = newFlags
        }
    }

    /**
     * Transformer l'arrière-plan de la barre de statut en transparent
     */
    fun transparentStatusBar(activity: Activity) {
        val window = activity.window
        // statusBarColor only takes effect while this flag is set on the window.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = android.graphics.Color.TRANSPARENT  // Définir la barre de statut comme transparente
    }

}
