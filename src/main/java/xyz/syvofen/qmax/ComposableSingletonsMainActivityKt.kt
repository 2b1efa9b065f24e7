package xyz.syvofen.qmax

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

// Composable lambda singletons for MainActivity.kt. Each field wraps a content function; content functions
// without a body in this file are declared elsewhere in this object:
//   @Composable fun lambda823423255Content()
//   @Composable fun lambdam1283374491Content()
//   @Composable fun lambda44201230Content()
//   @Composable fun lambda1706324988Content()
//   @Composable fun lambda1579024613Content()
//   @Composable fun lambdam1615877080Content()
//   @Composable fun lambdam2041033252Content()
//   @Composable fun lambdam1439943585Content()
//   @Composable fun lambdam1392805795Content()
//   @Composable fun lambdam791716128Content()
//   @Composable fun lambdam1421837625Content()
//   @Composable fun RowScope.lambdam119168615Content()
//   @Composable fun lambda81145652Content()
//   @Composable fun lambda1388665920Content()
//   @Composable fun lambdam362942209Content()
//   @Composable fun lambda383083457Content()
//   @Composable fun RowScope.lambda2080457517Content()
//   @Composable fun lambdam883317708Content()
//   @Composable fun lambda1583662831Content()
//   @Composable fun lambdam905284148Content()
//   @Composable fun lambdam932190220Content()
//   @Composable fun lambdam1530763631Content()
//   @Composable fun lambda938750872Content()
//   @Composable fun lambda1357487925Content()
//   @Composable fun lambda1991787639Content()
//   @Composable fun lambdam1884442604Content()
//   @Composable fun lambdam949066547Content()
//   @Composable fun lambda313902608Content()
//   @Composable fun lambdam1250142890Content()
//   @Composable fun lambdam831405837Content()
//   @Composable fun RowScope.lambda38556097Content()
//   @Composable fun RowScope.lambdam1737518977Content()
//   @Composable fun lambdam467898150Content()
//   @Composable fun lambdam1355935687Content()
//   @Composable fun lambdam1006680222Content()
//   @Composable fun lambdam2085976143Content()
//   @Composable fun lambda189842699Content()
//   @Composable fun lambda1681247753Content()
//   @Composable fun RowScope.lambda809393963Content()
//   @Composable fun lambdam747911966Content()
//   @Composable fun lambdam486213109Content()
//   @Composable fun lambda199014536Content()
//   @Composable fun lambda903273419Content()
//   @Composable fun lambdam536908092Content()
//   @Composable fun lambda1398430567Content()
//   @Composable fun lambdam552089766Content()
//   @Composable fun RowScope.lambda2005941424Content()
//   @Composable fun lambda1340456116Content()
//   @Composable fun lambdam116570261Content()
//   @Composable fun RowScope.lambda1284028505Content()
internal object ComposableSingletonsMainActivityKt {

    /**
     * RowScope receiver lets this content fill a slot typed RowScope.() -> Unit, such as a
     * Button's content. Text itself does not use the receiver, so dropping it only breaks the type
     * match with the RowScope field that calls it.
     */
    @Composable
    fun RowScope.lambda931124858Content() {
        // Russian label meaning "Retry".
        Text("Повторить")
    }

    @Composable
    fun lambda1844597855Content() {
        // Russian label meaning "Server".
        Text("Сервер")
    }

    @Composable
    fun lambda473841110Content() {
        // Russian label for the phone number field.
        Text("Номер телефона MAX")
    }

    @Composable
    fun lambdam1399372427Content() {
        // The literal groups the digits after the +7 country code as 3, 3, 2 and 2. For example,
        // 900 000-00-00 is ten digits in all.
        Text("+7 900 000-00-00")
    }

    @Composable
    fun lambda2026928471Content() {
        // The label text marks the registration code as optional ("if set"), so this field may be
        // left empty.
        Text("Код регистрации сервера (если задан)")
    }

    /**
     * Same RowScope receiver rule as the retry label: it matches a row-scoped slot, not anything
     * Text needs.
     */
    @Composable
    fun RowScope.lambda810820560Content() {
        // Russian label for the button that requests a code.
        Text("Получить код MAX")
    }

    /**
     * Each val is built once when the object initializes, so every read returns the same lambda
     * instance. Callers that pass it as content give Compose an unchanged reference on each
     * recomposition, which lets that slot be skipped instead of rebuilt.
     */
    val lambda823423255: @Composable () -> Unit = { lambda823423255Content() }

    val lambdam1283374491: @Composable () -> Unit = { lambdam1283374491Content() }

    val lambda44201230: @Composable () -> Unit = { lambda44201230Content() }

    val lambda1706324988: @Composable () -> Unit = { lambda1706324988Content() }

    val lambda1579024613: @Composable () -> Unit = { lambda1579024613Content() }

    val lambdam1615877080: @Composable () -> Unit = { lambdam1615877080Content() }

    val lambdam2041033252: @Composable () -> Unit = { lambdam2041033252Content() }

    val lambdam1439943585: @Composable () -> Unit = { lambdam1439943585Content() }

    val lambdam1392805795: @Composable () -> Unit = { lambdam1392805795Content() }

    val lambdam791716128: @Composable () -> Unit = { lambdam791716128Content() }

    val lambdam1421837625: @Composable () -> Unit = { lambdam1421837625Content() }

    /**
     * The RowScope receiver in the type is required because the content function is a RowScope
     * extension. It can only be called where a RowScope receiver is in scope, and this lambda's
     * receiver supplies it.
     */
    val lambdam119168615: @Composable RowScope.() -> Unit = { lambdam119168615Content() }

    val lambda81145652: @Composable () -> Unit = { lambda81145652Content() }

    val lambda1388665920: @Composable () -> Unit = { lambda1388665920Content() }

    val lambdam362942209: @Composable () -> Unit = { lambdam362942209Content() }

    val lambda383083457: @Composable () -> Unit = { lambda383083457Content() }

    val lambda2080457517: @Composable RowScope.() -> Unit = { lambda2080457517Content() }

    val lambdam883317708: @Composable () -> Unit = { lambdam883317708Content() }

    val lambda1583662831: @Composable () -> Unit = { lambda1583662831Content() }

    val lambdam905284148: @Composable () -> Unit = { lambdam905284148Content() }

    val lambdam932190220: @Composable () -> Unit = { lambdam932190220Content() }

    val lambdam1530763631: @Composable () -> Unit = { lambdam1530763631Content() }

    val lambda938750872: @Composable () -> Unit = { lambda938750872Content() }

    val lambda1357487925: @Composable () -> Unit = { lambda1357487925Content() }

    val lambda1991787639: @Composable () -> Unit = { lambda1991787639Content() }

    val lambdam1884442604: @Composable () -> Unit = { lambdam1884442604Content() }

    val lambdam949066547: @Composable () -> Unit = { lambdam949066547Content() }

    val lambda313902608: @Composable () -> Unit = { lambda313902608Content() }

    val lambdam1250142890: @Composable () -> Unit = { lambdam1250142890Content() }

    val lambdam831405837: @Composable () -> Unit = { lambdam831405837Content() }

    val lambda38556097: @Composable RowScope.() -> Unit = { lambda38556097Content() }

    val lambdam1737518977: @Composable RowScope.() -> Unit = { lambdam1737518977Content() }

    val lambdam467898150: @Composable () -> Unit = { lambdam467898150Content() }

    val lambdam1355935687: @Composable () -> Unit = { lambdam1355935687Content() }

    val lambdam1006680222: @Composable () -> Unit = { lambdam1006680222Content() }

    val lambdam2085976143: @Composable () -> Unit = { lambdam2085976143Content() }

    val lambda189842699: @Composable () -> Unit = { lambda189842699Content() }

    val lambda1681247753: @Composable () -> Unit = { lambda1681247753Content() }

    val lambda809393963: @Composable RowScope.() -> Unit = { lambda809393963Content() }

    val lambdam747911966: @Composable () -> Unit = { lambdam747911966Content() }

    val lambdam486213109: @Composable () -> Unit = { lambdam486213109Content() }

    val lambda199014536: @Composable () -> Unit = { lambda199014536Content() }

    val lambda903273419: @Composable () -> Unit = { lambda903273419Content() }

    val lambdam536908092: @Composable () -> Unit = { lambdam536908092Content() }

    val lambda1398430567: @Composable () -> Unit = { lambda1398430567Content() }

    val lambdam552089766: @Composable () -> Unit = { lambdam552089766Content() }

    val lambda2005941424: @Composable RowScope.() -> Unit = { lambda2005941424Content() }

    val lambda1340456116: @Composable () -> Unit = { lambda1340456116Content() }

    val lambdam116570261: @Composable () -> Unit = { lambdam116570261Content() }

    val lambda1284028505: @Composable RowScope.() -> Unit = { lambda1284028505Content() }
}
