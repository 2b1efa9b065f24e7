package xyz.syvofen.qmax

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

// Composable lambda singletons for MainActivity and their internal accessors.
internal object ComposableSingletonsMainActivityKt {
    /**
     * The first argument is the group key this lambda opens when it runs, and it is the negated
     * digits of the field name (-1399372427 for _lambda1399372427). A group key should stay fixed
     * for a given lambda, so renaming a field must not quietly change its key, and two singletons
     * should not share a key.
     */
    private val _lambda1399372427: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -1399372427,
        false,
        this::lambda1399372427Lambda0,
    ) as Function2<Composer, Int, Unit>

    /**
     * tracked is false because a singleton's body never changes after it is built, so there is
     * nothing to watch for replacement. A lambda here must not capture state from the caller.
     * Anything it needs has to come through the Composer and Int parameters or be read inside its
     * own body.
     */
    private val _lambda1615706322: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -1615706322,
        false,
        this::lambda1615706322Lambda0,
    ) as Function2<Composer, Int, Unit>

    /**
     * composableLambdaInstance returns a single lambda type that implements several function
     * arities. The cast only picks the shape the caller will invoke, and the generic arguments are
     * not checked at runtime. This one takes three parameters because it is content invoked with a
     * RowScope receiver, as a Row-scoped slot expects. If it were cast to the two-parameter shape,
     * the caller would pass the wrong number of arguments.
     */
    private val _lambda1615675327: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(
        -1615675327,
        false,
        this::lambda1615675327Lambda0,
    ) as Function3<RowScope, Composer, Int, Unit>

    /**
     * Construction only stores the bound reference and does not invoke it, so declaration order
     * among these fields has no effect. A body may read another singleton because it runs later,
     * at composition time, after the whole object has been initialised.
     */
    private val _lambda161573687: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -161573687,
        false,
        this::lambda161573687Lambda0,
    ) as Function2<Composer, Int, Unit>

    /**
     * The trailing Int in every shape is the change bitmask the caller passes alongside the
     * Composer. It has to be forwarded unchanged. Passing 0 only means nothing is known about the
     * arguments, which prevents skipping but keeps the output correct.
     */
    private val _lambda1431118157: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -1431118157,
        false,
        this::lambda1431118157Lambda0,
    ) as Function2<Composer, Int, Unit>

    private val _lambda1549880156: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -1549880156,
        false,
        this::lambda1549880156Lambda0,
    ) as Function2<Composer, Int, Unit>

    private val _lambda133723259: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -133723259,
        false,
        this::lambda133723259Lambda0,
    ) as Function2<Composer, Int, Unit>

    private val _lambda1207538834: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -1207538834,
        false,
        this::lambda1207538834Lambda0,
    ) as Function2<Composer, Int, Unit>

    private val _lambda1283374491: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -1283374491,
        false,
        this::lambda1283374491Lambda0,
    ) as Function2<Composer, Int, Unit>

    private val _lambda1615877080: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -1615877080,
        false,
        this::lambda1615877080Lambda0,
    ) as Function2<Composer, Int, Unit>

    private val _lambda1439943585: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -1439943585,
        false,
        this::lambda1439943585Lambda0,
    ) as Function2<Composer, Int, Unit>

    private val _lambda1392805795: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -1392805795,
        false,
        this::lambda1392805795Lambda0,
    ) as Function2<Composer, Int, Unit>

    private val _lambda1421837625: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -1421837625,
        false,
        this::lambda1421837625Lambda0,
    ) as Function2<Composer, Int, Unit>

    private val _lambda1530763631: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -1530763631,
        false,
        this::lambda1530763631Lambda0,
    ) as Function2<Composer, Int, Unit>

    private val _lambda1250142890: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -1250142890,
        false,
        this::lambda1250142890Lambda0,
    ) as Function2<Composer, Int, Unit>

    private val _lambda1355935687: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -1355935687,
        false,
        this::lambda1355935687Lambda0,
    ) as Function2<Composer, Int, Unit>

    /**
     * Each accessor returns the one instance built when the object was first touched, never a new
     * one. A parent that passes it as a parameter therefore sees the same reference on every
     * recomposition, so equality checks can skip that parameter. Returning a fresh lambda from the
     * getter would make the argument compare unequal each time and force recomposition.
     */
    internal val lambda1207538834: Function2<Composer, Int, Unit>
        get() = _lambda1207538834

    internal val lambda1250142890: Function2<Composer, Int, Unit>
        get() = _lambda1250142890

    internal val lambda1283374491: Function2<Composer, Int, Unit>
        get() = _lambda1283374491

    internal val lambda133723259: Function2<Composer, Int, Unit>
        get() = _lambda133723259

    internal val lambda1355935687: Function2<Composer, Int, Unit>
        get() = _lambda1355935687

    internal val lambda1392805795: Function2<Composer, Int, Unit>
        get() = _lambda1392805795

    /**
     * The internal accessors and the private backing fields are paired by name. Adding a singleton
     * means declaring both with the same digits and the same function shape, and getting either
     * wrong fails to compile rather than misbehaving at runtime.
     */
    internal val lambda1399372427: Function2<Composer, Int, Unit>
        get() = _lambda1399372427

    internal val lambda1421837625: Function2<Composer, Int, Unit>
        get() = _lambda1421837625

    internal val lambda1431118157: Function2<Composer, Int, Unit>
        get() = _lambda1431118157

    internal val lambda1439943585: Function2<Composer, Int, Unit>
        get() = _lambda1439943585

    internal val lambda1530763631: Function2<Composer, Int, Unit>
        get() = _lambda1530763631

    internal val lambda1549880156: Function2<Composer, Int, Unit>
        get() = _lambda1549880156

    /**
     * This accessor keeps the RowScope receiver from its backing field. It can only be passed
     * where the slot type has that receiver, such as content inside a Row, and not to a plain
     * content parameter.
     */
    internal val lambda1615675327: Function3<RowScope, Composer, Int, Unit>
        get() = _lambda1615675327

    internal val lambda1615706322: Function2<Composer, Int, Unit>
        get() = _lambda1615706322

    internal val lambda161573687: Function2<Composer, Int, Unit>
        get() = _lambda161573687

    internal val lambda1615877080: Function2<Composer, Int, Unit>
        get() = _lambda1615877080

    internal val lambda1633532802: Function2<Composer, Int, Unit>
        get() = _lambda1633532802

    internal val lambda1737518977: Function3<RowScope, Composer, Int, Unit>
        get() = _lambda1737518977

    internal val lambda1749212229: Function2<Composer, Int, Unit>
        get() = _lambda1749212229

    internal val lambda1751923769: Function2<Composer, Int, Unit>
        get() = _lambda1751923769

    internal val lambda1778161897: Function2<Composer, Int, Unit>
        get() = _lambda1778161897

    internal val lambda1878578010: Function2<Composer, Int, Unit>
        get() = _lambda1878578010

    internal val lambda1884442604: Function2<Composer, Int, Unit>
        get() = _lambda1884442604

    internal val lambda1959386221: Function2<Composer, Int, Unit>
        get() = _lambda1959386221

    internal val lambda2005460850: Function2<Composer, Int, Unit>
        get() = _lambda2005460850

    internal val lambda2041033252: Function2<Composer, Int, Unit>
        get() = _lambda2041033252

    internal val lambda2044465308: Function2<Composer, Int, Unit>
        get() = _lambda2044465308

    internal val lambda2085965813: Function3<RowScope, Composer, Int, Unit>
        get() = _lambda2085965813

    internal val lambda2085976143: Function2<Composer, Int, Unit>
        get() = _lambda2085976143

    internal val lambda2093964787: Function3<RowScope, Composer, Int, Unit>
        get() = _lambda2093964787

    internal val lambda247910265: Function2<Composer, Int, Unit>
        get() = _lambda247910265

    internal val lambda251910753: Function2<Composer, Int, Unit>
        get() = _lambda251910753

    internal val lambda25306099: Function2<Composer, Int, Unit>
        get() = _lambda25306099

    internal val lambda264082955: Function2<Composer, Int, Unit>
        get() = _lambda264082955

    internal val lambda274258727: Function3<RowScope, Composer, Int, Unit>
        get() = _lambda274258727

    internal val lambda362942209: Function2<Composer, Int, Unit>
        get() = _lambda362942209

    internal val lambda467898150: Function2<Composer, Int, Unit>
        get() = _lambda467898150

    internal val lambda486213109: Function2<Composer, Int, Unit>
        get() = _lambda486213109

    internal val lambda486838946: Function2<Composer, Int, Unit>
        get() = _lambda486838946

    internal val lambda536908092: Function2<Composer, Int, Unit>
        get() = _lambda536908092

    internal val lambda552089766: Function2<Composer, Int, Unit>
        get() = _lambda552089766

    internal val lambda65547175: Function3<RowScope, Composer, Int, Unit>
        get() = _lambda65547175

    internal val lambda697549209: Function2<Composer, Int, Unit>
        get() = _lambda697549209

    internal val lambda746664304: Function2<Composer, Int, Unit>
        get() = _lambda746664304

    internal val lambda747911966: Function2<Composer, Int, Unit>
        get() = _lambda747911966

    internal val lambda791716128: Function2<Composer, Int, Unit>
        get() = _lambda791716128

    internal val lambda797926291: Function2<Composer, Int, Unit>
        get() = _lambda797926291

    internal val lambda82436302: Function2<Composer, Int, Unit>
        get() = _lambda82436302

    internal val lambda831405837: Function2<Composer, Int, Unit>
        get() = _lambda831405837

    internal val lambda873635735: Function2<Composer, Int, Unit>
        get() = _lambda873635735

    internal val lambda883317708: Function2<Composer, Int, Unit>
        get() = _lambda883317708

    internal val lambda885160066: Function3<RowScope, Composer, Int, Unit>
        get() = _lambda885160066

    internal val lambda892505928: Function2<Composer, Int, Unit>
        get() = _lambda892505928

    internal val lambda905284148: Function2<Composer, Int, Unit>
        get() = _lambda905284148

    internal val lambda932190220: Function2<Composer, Int, Unit>
        get() = _lambda932190220

    internal val lambda933219522: Function2<Composer, Int, Unit>
        get() = _lambda933219522

    internal val lambda949066547: Function2<Composer, Int, Unit>
        get() = _lambda949066547

    internal val lambda963539973: Function2<Composer, Int, Unit>
        get() = _lambda963539973

    internal val lambda11778121: Function2<Composer, Int, Unit>
        get() = _lambda11778121

    internal val lambda1186391079: Function2<Composer, Int, Unit>
        get() = _lambda1186391079

    internal val lambda1253182992: Function2<Composer, Int, Unit>
        get() = _lambda1253182992

    internal val lambda1274100291: Function3<RowScope, Composer, Int, Unit>
        get() = _lambda1274100291

    internal val lambda1284028505: Function3<RowScope, Composer, Int, Unit>
        get() = _lambda1284028505

    internal val lambda1302750750: Function2<Composer, Int, Unit>
        get() = _lambda1302750750

    internal val lambda1340456116: Function2<Composer, Int, Unit>
        get() = _lambda1340456116

    internal val lambda1357487925: Function2<Composer, Int, Unit>
        get() = _lambda1357487925

    internal val lambda1368217288: Function2<Composer, Int, Unit>
        get() = _lambda1368217288

    internal val lambda1388665920: Function2<Composer, Int, Unit>
        get() = _lambda1388665920

    internal val lambda1398430567: Function2<Composer, Int, Unit>
        get() = _lambda1398430567

    internal val lambda1470406552: Function3<RowScope, Composer, Int, Unit>
        get() = _lambda1470406552

    internal val lambda1579024613: Function2<Composer, Int, Unit>
        get() = _lambda1579024613

    internal val lambda1583662831: Function2<Composer, Int, Unit>
        get() = _lambda1583662831

    internal val lambda1605580356: Function3<RowScope, Composer, Int, Unit>
        get() = _lambda1605580356

    internal val lambda1608291815: Function2<Composer, Int, Unit>
        get() = _lambda1608291815

    internal val lambda1640934068: Function2<Composer, Int, Unit>
        get() = _lambda1640934068

    internal val lambda1658151839: Function2<Composer, Int, Unit>
        get() = _lambda1658151839

    internal val lambda1681247753: Function2<Composer, Int, Unit>
        get() = _lambda1681247753

    internal val lambda1703511483: Function2<Composer, Int, Unit>
        get() = _lambda1703511483

    internal val lambda1706324988: Function2<Composer, Int, Unit>
        get() = _lambda1706324988

    internal val lambda1787147436: Function3<RowScope, Composer, Int, Unit>
        get() = _lambda1787147436

    internal val lambda1844597855: Function2<Composer, Int, Unit>
        get() = _lambda1844597855

    internal val lambda188086777: Function3<RowScope, Composer, Int, Unit>
        get() = _lambda188086777

    internal val lambda1881016918: Function3<RowScope, Composer, Int, Unit>
        get() = _lambda1881016918

    internal val lambda1893690258: Function2<Composer, Int, Unit>
        get() = _lambda1893690258

    internal val lambda189842699: Function2<Composer, Int, Unit>
        get() = _lambda189842699

    internal val lambda1905195727: Function2<Composer, Int, Unit>
        get() = _lambda1905195727

    internal val lambda1938223494: Function3<RowScope, Composer, Int, Unit>
        get() = _lambda1938223494

    internal val lambda199014536: Function2<Composer, Int, Unit>
        get() = _lambda199014536

    internal val lambda1991787639: Function2<Composer, Int, Unit>
        get() = _lambda1991787639

    internal val lambda2005941424: Function3<RowScope, Composer, Int, Unit>
        get() = _lambda2005941424

    internal val lambda2026928471: Function2<Composer, Int, Unit>
        get() = _lambda2026928471

    internal val lambda2056266533: Function3<RowScope, Composer, Int, Unit>
        get() = _lambda2056266533

    internal val lambda2080457517: Function3<RowScope, Composer, Int, Unit>
        get() = _lambda2080457517

    internal val lambda2080840216: Function2<Composer, Int, Unit>
        get() = _lambda2080840216

    internal val lambda2137935865: Function2<Composer, Int, Unit>
        get() = _lambda2137935865

    internal val lambda313902608: Function2<Composer, Int, Unit>
        get() = _lambda313902608

    internal val lambda383083457: Function2<Composer, Int, Unit>
        get() = _lambda383083457

    internal val lambda38556097: Function3<RowScope, Composer, Int, Unit>
        get() = _lambda38556097

    internal val lambda402200529: Function2<Composer, Int, Unit>
        get() = _lambda402200529

    internal val lambda44201230: Function2<Composer, Int, Unit>
        get() = _lambda44201230

    internal val lambda473841110: Function2<Composer, Int, Unit>
        get() = _lambda473841110

    internal val lambda541022152: Function2<Composer, Int, Unit>
        get() = _lambda541022152

    internal val lambda587157225: Function2<Composer, Int, Unit>
        get() = _lambda587157225

    internal val lambda626462219: Function3<RowScope, Composer, Int, Unit>
        get() = _lambda626462219

    internal val lambda647917571: Function2<Composer, Int, Unit>
        get() = _lambda647917571

    internal val lambda696540609: Function2<Composer, Int, Unit>
        get() = _lambda696540609

    internal val lambda764433145: Function2<Composer, Int, Unit>
        get() = _lambda764433145

    internal val lambda809393963: Function3<RowScope, Composer, Int, Unit>
        get() = _lambda809393963

    internal val lambda810820560: Function3<RowScope, Composer, Int, Unit>
        get() = _lambda810820560

    internal val lambda81145652: Function2<Composer, Int, Unit>
        get() = _lambda81145652

    internal val lambda823423255: Function2<Composer, Int, Unit>
        get() = _lambda823423255

    internal val lambda886648796: Function3<RowScope, Composer, Int, Unit>
        get() = _lambda886648796

    internal val lambda903273419: Function2<Composer, Int, Unit>
        get() = _lambda903273419

    internal val lambda931124858: Function3<RowScope, Composer, Int, Unit>
        get() = _lambda931124858

    internal val lambda938750872: Function2<Composer, Int, Unit>
        get() = _lambda938750872

    internal val lambda974759874: Function2<Composer, Int, Unit>
        get() = _lambda974759874

    internal val lambda977003198: Function2<Composer, Int, Unit>
        get() = _lambda977003198

    internal val lambda988718170: Function2<Composer, Int, Unit>
        get() = _lambda988718170
}
