/*
 * Draws a capacity bar over a right-aligned caption in a column of fixed 240 dp width. The caller
 * supplies both the fraction and the finished caption, so no time formatting happens here.
 */
package tv.melnolia.android.ui.recording.tablet.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import tv.melnolia.android.R

/** The used share of the recording capacity as a bar, with the used and total time under it. */
@Composable
fun RecordedProgress(modifier: Modifier, occupied: Float, label: String) {
    Column(modifier = modifier.width(240.dp), horizontalAlignment = Alignment.End) {
        // The fraction is clamped to 0..1, so a share above capacity such as 1.3 shows a full bar
        // and a negative one shows an empty bar.
        LinearProgressIndicator(
            progress = occupied.coerceIn(0f, 1f),
            modifier = Modifier.fillMaxWidth().height(8.dp),
            color = colorResource(R.color.colorProgressForeground),
            backgroundColor = colorResource(R.color.colorProgressBackground)
        )
        Text(text = label, color = Color.White, fontSize = 14.sp, modifier = Modifier.padding(top = 6.dp))
    }
}
