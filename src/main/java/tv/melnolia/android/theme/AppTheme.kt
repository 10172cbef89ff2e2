/*
 * Wraps content in a dark Material theme whose colors come from the app's color resources.
 * Background and surface share the window background, with white content on both. colorResource is
 * read each time AppTheme composes.
 */
package tv.melnolia.android.theme

import androidx.compose.material.MaterialTheme
import androidx.compose.material.darkColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import tv.melnolia.android.R

@Composable
fun AppTheme(content: @Composable () -> Unit) {
    MaterialTheme(
        colors = darkColors(
            primary = colorResource(R.color.colorPrimary),
            secondary = colorResource(R.color.colorAccent),
            background = colorResource(R.color.colorWindowBackground),
            surface = colorResource(R.color.colorWindowBackground),
            onBackground = colorResource(R.color.colorWhite),
            onSurface = colorResource(R.color.colorWhite)
        ),
        content = content
    )
}
