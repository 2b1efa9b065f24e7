package xyz.syvofen.qmax

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

// Cached, non-tracked composable lambdas for MainActivity; each body is the matching lambda_*$lambda$0 member.
object `ComposableSingletons$MainActivityKt` {
    /**
     * The first argument is the group key the composer uses to match this lambda's output from one
     * composition to the next. Changing a key makes the runtime treat that content as new, so
     * state remembered inside it is lost. Every key in this object is distinct, and they must stay
     * that way.
     */
    private var `lambda$931124858`: (RowScope, Composer, Int) -> Unit = composableLambdaInstance(931124858,
        false, ::`lambda_931124858$lambda$0`) as (RowScope, Composer, Int) -> Unit

    /**
     * The false argument marks the instance as not tracked. It is built once, when this object is
     * first accessed, and the same instance is shared by every caller. The body is a plain
     * function reference that captures nothing, so there is never a new value to push into it.
     */
    private var `lambda$1844597855`: (Composer, Int) -> Unit = composableLambdaInstance(1844597855,
        false, ::`lambda_1844597855$lambda$0`) as (Composer, Int) -> Unit

    /**
     * The cast only fixes the static function type. The parameter list declared here must match
     * the referenced body, because callers invoke the lambda through this declared type.
     */
    private var `lambda$473841110`: (Composer, Int) -> Unit = composableLambdaInstance(473841110,
        false, ::`lambda_473841110$lambda$0`) as (Composer, Int) -> Unit

    /**
     * A leading underscore in a field name stands for the minus sign of its key. For example, this
     * field holds key -1399372427.
     */
    private var `_lambda$_1399372427`: (Composer, Int) -> Unit = composableLambdaInstance(-1399372427,
        false, ::`lambda__1399372427$lambda$0`) as (Composer, Int) -> Unit

    /**
     * The trailing Int carries the composer's change flags. It is part of every composable call,
     * and callers pass it along instead of reading it as data.
     */
    private var `lambda$2026928471`: (Composer, Int) -> Unit = composableLambdaInstance(2026928471,
        false, ::`lambda_2026928471$lambda$0`) as (Composer, Int) -> Unit

    /**
     * The RowScope form takes the row scope as its first parameter. It can only be supplied where
     * row-scoped content is expected, so it cannot be swapped with the two-parameter form.
     */
    private var `lambda$810820560`: (RowScope, Composer, Int) -> Unit = composableLambdaInstance(810820560,
        false, ::`lambda_810820560$lambda$0`) as (RowScope, Composer, Int) -> Unit

    private var `lambda$647917571`: (Composer, Int) -> Unit = composableLambdaInstance(647917571,
        false, ::`lambda_647917571$lambda$0`) as (Composer, Int) -> Unit

    /**
     * Declaration order only sets the order of initialisation when the object is first accessed.
     * No entry depends on another, so entries can be reordered as long as each key stays paired
     * with its own body.
     */
    private var `_lambda$_65547175`: (RowScope, Composer, Int) -> Unit = composableLambdaInstance(-65547175,
        false, ::`lambda__65547175$lambda$0`) as (RowScope, Composer, Int) -> Unit

    private var `lambda$626462219`: (RowScope, Composer, Int) -> Unit = composableLambdaInstance(626462219,
        false, ::`lambda_626462219$lambda$0`) as (RowScope, Composer, Int) -> Unit

    private var `_lambda$_2085965813`: (RowScope, Composer, Int) -> Unit = composableLambdaInstance(-2085965813,
        false, ::`lambda__2085965813$lambda$0`) as (RowScope, Composer, Int) -> Unit

    private var `_lambda$_2093964787`: (RowScope, Composer, Int) -> Unit = composableLambdaInstance(-2093964787,
        false, ::`lambda__2093964787$lambda$0`) as (RowScope, Composer, Int) -> Unit

    private var `lambda$1893690258`: (Composer, Int) -> Unit = composableLambdaInstance(1893690258,
        false, ::`lambda_1893690258$lambda$0`) as (Composer, Int) -> Unit

    private var `lambda$587157225`: (Composer, Int) -> Unit = composableLambdaInstance(587157225,
        false, ::`lambda_587157225$lambda$0`) as (Composer, Int) -> Unit

    private var `_lambda$_2044465308`: (Composer, Int) -> Unit = composableLambdaInstance(-2044465308,
        false, ::`lambda__2044465308$lambda$0`) as (Composer, Int) -> Unit

    private var `_lambda$_963539973`: (Composer, Int) -> Unit = composableLambdaInstance(-963539973,
        false, ::`lambda__963539973$lambda$0`) as (Composer, Int) -> Unit

    private var `_lambda$_797926291`: (Composer, Int) -> Unit = composableLambdaInstance(-797926291,
        false, ::`lambda__797926291$lambda$0`) as (Composer, Int) -> Unit

    private var `lambda$11778121`: (Composer, Int) -> Unit = composableLambdaInstance(11778121,
        false, ::`lambda_11778121$lambda$0`) as (Composer, Int) -> Unit

    private var `_lambda$_82436302`: (Composer, Int) -> Unit = composableLambdaInstance(-82436302,
        false, ::`lambda__82436302$lambda$0`) as (Composer, Int) -> Unit

    private var `lambda$402200529`: (Composer, Int) -> Unit = composableLambdaInstance(402200529,
        false, ::`lambda_402200529$lambda$0`) as (Composer, Int) -> Unit

    private var `lambda$1368217288`: (Composer, Int) -> Unit = composableLambdaInstance(1368217288,
        false, ::`lambda_1368217288$lambda$0`) as (Composer, Int) -> Unit

    private var `_lambda$_933219522`: (Composer, Int) -> Unit = composableLambdaInstance(-933219522,
        false, ::`lambda__933219522$lambda$0`) as (Composer, Int) -> Unit

    private var `_lambda$_697549209`: (Composer, Int) -> Unit = composableLambdaInstance(-697549209,
        false, ::`lambda__697549209$lambda$0`) as (Composer, Int) -> Unit

    private var `lambda$1302750750`: (Composer, Int) -> Unit = composableLambdaInstance(1302750750,
        false, ::`lambda_1302750750$lambda$0`) as (Composer, Int) -> Unit

    private var `lambda$1703511483`: (Composer, Int) -> Unit = composableLambdaInstance(1703511483,
        false, ::`lambda_1703511483$lambda$0`) as (Composer, Int) -> Unit

    private var `_lambda$_247910265`: (Composer, Int) -> Unit = composableLambdaInstance(-247910265,
        false, ::`lambda__247910265$lambda$0`) as (Composer, Int) -> Unit

    private var `lambda$977003198`: (Composer, Int) -> Unit = composableLambdaInstance(977003198,
        false, ::`lambda_977003198$lambda$0`) as (Composer, Int) -> Unit

    private var `lambda$1186391079`: (Composer, Int) -> Unit = composableLambdaInstance(1186391079,
        false, ::`lambda_1186391079$lambda$0`) as (Composer, Int) -> Unit

    private var `lambda$696540609`: (Composer, Int) -> Unit = composableLambdaInstance(696540609,
        false, ::`lambda_696540609$lambda$0`) as (Composer, Int) -> Unit

    private var `_lambda$_1751923769`: (Composer, Int) -> Unit = composableLambdaInstance(-1751923769,
        false, ::`lambda__1751923769$lambda$0`) as (Composer, Int) -> Unit

    private var `_lambda$_1633532802`: (Composer, Int) -> Unit = composableLambdaInstance(-1633532802,
        false, ::`lambda__1633532802$lambda$0`) as (Composer, Int) -> Unit

    private var `lambda$1608291815`: (Composer, Int) -> Unit = composableLambdaInstance(1608291815,
        false, ::`lambda_1608291815$lambda$0`) as (Composer, Int) -> Unit

    private var `_lambda$_1615706322`: (Composer, Int) -> Unit = composableLambdaInstance(-1615706322,
        false, ::`lambda__1615706322$lambda$0`) as (Composer, Int) -> Unit

    private var `lambda$2137935865`: (Composer, Int) -> Unit = composableLambdaInstance(2137935865,
        false, ::`lambda_2137935865$lambda$0`) as (Composer, Int) -> Unit

    private var `lambda$2080840216`: (Composer, Int) -> Unit = composableLambdaInstance(2080840216,
        false, ::`lambda_2080840216$lambda$0`) as (Composer, Int) -> Unit

    private var `_lambda$_1048520204`: (Composer, Int) -> Unit = composableLambdaInstance(-1048520204,
        false, ::`lambda__1048520204$lambda$0`) as (Composer, Int) -> Unit

    private var `_lambda$_746664304`: (Composer, Int) -> Unit = composableLambdaInstance(-746664304,
        false, ::`lambda__746664304$lambda$0`) as (Composer, Int) -> Unit

    /**
     * A new entry needs a key not used anywhere else in this object, plus a body with the matching
     * parameter list. If two entries shared a key, the composer could mistake two unrelated groups
     * for one.
     */
    private var `_lambda$_885160066`: (RowScope, Composer, Int) -> Unit = composableLambdaInstance(-885160066,
        false, ::`lambda__885160066$lambda$0`) as (RowScope, Composer, Int) -> Unit

    private var `lambda$1658151839`: (Composer, Int) -> Unit = composableLambdaInstance(1658151839,
        false, ::`lambda_1658151839$lambda$0`) as (Composer, Int) -> Unit

    private var `lambda$1787147436`: (RowScope, Composer, Int) -> Unit = composableLambdaInstance(1787147436,
        false, ::`lambda_1787147436$lambda$0`) as (RowScope, Composer, Int) -> Unit

    private var `_lambda$_274258727`: (RowScope, Composer, Int) -> Unit = composableLambdaInstance(-274258727,
        false, ::`lambda__274258727$lambda$0`) as (RowScope, Composer, Int) -> Unit

    private var `_lambda$_1615675327`: (RowScope, Composer, Int) -> Unit = composableLambdaInstance(-1615675327,
        false, ::`lambda__1615675327$lambda$0`) as (RowScope, Composer, Int) -> Unit

    private var `lambda$1274100291`: (RowScope, Composer, Int) -> Unit = composableLambdaInstance(1274100291,
        false, ::`lambda_1274100291$lambda$0`) as (RowScope, Composer, Int) -> Unit

    private var `lambda$541022152`: (Composer, Int) -> Unit = composableLambdaInstance(541022152,
        false, ::`lambda_541022152$lambda$0`) as (Composer, Int) -> Unit

    private var `_lambda$_161573687`: (Composer, Int) -> Unit = composableLambdaInstance(-161573687,
        false, ::`lambda__161573687$lambda$0`) as (Composer, Int) -> Unit

    private var `_lambda$_1431118157`: (Composer, Int) -> Unit = composableLambdaInstance(-1431118157,
        false, ::`lambda__1431118157$lambda$0`) as (Composer, Int) -> Unit

    private var `_lambda$_1549880156`: (Composer, Int) -> Unit = composableLambdaInstance(-1549880156,
        false, ::`lambda__1549880156$lambda$0`) as (Composer, Int) -> Unit

    private var `lambda$988718170`: (Composer, Int) -> Unit = composableLambdaInstance(988718170,
        false, ::`lambda_988718170$lambda$0`) as (Composer, Int) -> Unit

    private var `lambda$188086777`: (RowScope, Composer, Int) -> Unit = composableLambdaInstance(188086777,
        false, ::`lambda_188086777$lambda$0`) as (RowScope, Composer, Int) -> Unit

    private var `_lambda$_892505928`: (Composer, Int) -> Unit = composableLambdaInstance(-892505928,
        false, ::`lambda__892505928$lambda$0`) as (Composer, Int) -> Unit

    private var `_lambda$_133723259`: (Composer, Int) -> Unit = composableLambdaInstance(-133723259,
        false, ::`lambda__133723259$lambda$0`) as (Composer, Int) -> Unit

    private var `_lambda$_264082955`: (Composer, Int) -> Unit = composableLambdaInstance(-264082955,
        false, ::`lambda__264082955$lambda$0`) as (Composer, Int) -> Unit

    private var `lambda$764433145`: (Composer, Int) -> Unit = composableLambdaInstance(764433145,
        false, ::`lambda_764433145$lambda$0`) as (Composer, Int) -> Unit

    private var `_lambda$_486838946`: (Composer, Int) -> Unit = composableLambdaInstance(-486838946,
        false, ::`lambda__486838946$lambda$0`) as (Composer, Int) -> Unit

    private var `lambda$1470406552`: (RowScope, Composer, Int) -> Unit = composableLambdaInstance(1470406552,
        false, ::`lambda_1470406552$lambda$0`) as (RowScope, Composer, Int) -> Unit

    private var `lambda$1881016918`: (RowScope, Composer, Int) -> Unit = composableLambdaInstance(1881016918,
        false, ::`lambda_1881016918$lambda$0`) as (RowScope, Composer, Int) -> Unit

    private var `_lambda$_1099605839`: (Composer, Int) -> Unit = composableLambdaInstance(-1099605839,
        false, ::`lambda__1099605839$lambda$0`) as (Composer, Int) -> Unit

    private var `lambda$1253182992`: (Composer, Int) -> Unit = composableLambdaInstance(1253182992,
        false, ::`lambda_1253182992$lambda$0`) as (Composer, Int) -> Unit

    private var `lambda$974759874`: (Composer, Int) -> Unit = composableLambdaInstance(974759874,
        false, ::`lambda_974759874$lambda$0`) as (Composer, Int) -> Unit

    private var `_lambda$_1878578010`: (Composer, Int) -> Unit = composableLambdaInstance(-1878578010,
        false, ::`lambda__1878578010$lambda$0`) as (Composer, Int) -> Unit

    private var `lambda$1905195727`: (Composer, Int) -> Unit = composableLambdaInstance(1905195727,
        false, ::`lambda_1905195727$lambda$0`) as (Composer, Int) -> Unit

    private var `_lambda$_1207538834`: (Composer, Int) -> Unit = composableLambdaInstance(-1207538834,
        false, ::`lambda__1207538834$lambda$0`) as (Composer, Int) -> Unit

    private var `_lambda$_25306099`: (Composer, Int) -> Unit = composableLambdaInstance(-25306099,
        false, ::`lambda__25306099$lambda$0`) as (Composer, Int) -> Unit

    private var `lambda$1938223494`: (RowScope, Composer, Int) -> Unit = composableLambdaInstance(1938223494,
        false, ::`lambda_1938223494$lambda$0`) as (RowScope, Composer, Int) -> Unit

    private var `lambda$1605580356`: (RowScope, Composer, Int) -> Unit = composableLambdaInstance(1605580356,
        false, ::`lambda_1605580356$lambda$0`) as (RowScope, Composer, Int) -> Unit

    private var `_lambda$_251910753`: (Composer, Int) -> Unit = composableLambdaInstance(-251910753,
        false, ::`lambda__251910753$lambda$0`) as (Composer, Int) -> Unit

    private var `_lambda$_1114835090`: (Composer, Int) -> Unit = composableLambdaInstance(-1114835090,
        false, ::`lambda__1114835090$lambda$0`) as (Composer, Int) -> Unit

    private var `_lambda$_1778161897`: (Composer, Int) -> Unit = composableLambdaInstance(-1778161897,
        false, ::`lambda__1778161897$lambda$0`) as (Composer, Int) -> Unit

    private var `lambda$1640934068`: (Composer, Int) -> Unit = composableLambdaInstance(1640934068,
        false, ::`lambda_1640934068$lambda$0`) as (Composer, Int) -> Unit

    private var `_lambda$_1959386221`: (Composer, Int) -> Unit = composableLambdaInstance(-1959386221,
        false, ::`lambda__1959386221$lambda$0`) as (Composer, Int) -> Unit

    private var `_lambda$_1749212229`: (Composer, Int) -> Unit = composableLambdaInstance(-1749212229,
        false, ::`lambda__1749212229$lambda$0`) as (Composer, Int) -> Unit

    private var `lambda$2056266533`: (RowScope, Composer, Int) -> Unit = composableLambdaInstance(2056266533,
        false, ::`lambda_2056266533$lambda$0`) as (RowScope, Composer, Int) -> Unit

    private var `lambda$886648796`: (RowScope, Composer, Int) -> Unit = composableLambdaInstance(886648796,
        false, ::`lambda_886648796$lambda$0`) as (RowScope, Composer, Int) -> Unit

    private var `_lambda$_873635735`: (Composer, Int) -> Unit = composableLambdaInstance(-873635735,
        false, ::`lambda__873635735$lambda$0`) as (Composer, Int) -> Unit

    private var `_lambda$_2005460850`: (Composer, Int) -> Unit = composableLambdaInstance(-2005460850,
        false, ::`lambda__2005460850$lambda$0`) as (Composer, Int) -> Unit
}
