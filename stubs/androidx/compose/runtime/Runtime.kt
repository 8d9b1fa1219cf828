// Stand-in for Jetpack Compose's runtime (androidx.compose.runtime), under the short names the shrinking
// build left (s = ComposerImpl, n = Composer, n1 = RecomposeScopeImpl, c1 = MutableState, ...). The code
// calls Compose in its compiled form, which Kotlin source can't do against the real library, so this
// composer runs each body itself: it keeps groups and remembered slots, answers `changed` and `skipping`
// (a first composition runs everything), records the nodes the bodies emit (LayoutNode), launches effects
// on the main thread, and re-runs the restart scopes whose state changed (recompose). The host side:
// compose, dump, click, recompose, dispose.
package androidx.compose.runtime

import android.content.Context
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.j
import androidx.compose.ui.platform.LocalContext
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/** Composer. */
interface n

/** Composer.Empty: what an unset slot holds. */
object m {
    @JvmField val a: Any = object { override fun toString() = "Empty" }
}

/** Something remembered that wants to know when it enters and leaves the composition. */
interface RememberObserver {
    fun onRemembered()
    fun onForgotten()
}

/** A group of the composition: its key, remembered slots, child groups and, for a node group, the node. */
class Group(val key: Any?, val parent: Group?) {
    val slots = ArrayList<Any?>()
    val children = ArrayList<Group>()
    var node: LayoutNode? = null
    var scope: n1? = null
    var isNew = true
    var slotIndex = 0
    var childIndex = 0
}

/** A restart scope: [d] is the block that composes its group again. */
class n1(val composer: s, val group: Group) {
    @JvmField var d: ((Any?, Any?) -> Any?)? = null
    var invalid = false

    fun invalidate() {
        invalid = true
        composer.pending += this
    }
}

/** The composer. */
class s(context: Context, private val effectContext: CoroutineContext = Dispatchers.Main) : n {
    val root = Group("root", null)
    private var current = root
    private val scopes = ArrayList<n1>()
    private val locals = HashMap<CompositionLocal<*>, Any?>()
    internal val pending = LinkedHashSet<n1>()
    private val job = SupervisorJob()
    val effectScope = CoroutineScope(effectContext + job)

    init { locals[LocalContext] = context }

    /** Provides [value] for [local] to everything composed from now on. */
    fun <T> provide(local: CompositionLocal<T>, value: T) { locals[local] = value }

    /** First composition of [content] at the root. */
    fun compose(content: (n) -> Unit) = composing {
        current = root
        root.childIndex = 0
        root.slotIndex = 0
        content(this)
        trim(root)
        root.isNew = false
    }

    /** Runs every restart scope whose state changed since, outermost first. */
    fun recompose() = composing {
        var rounds = 0
        while (pending.isNotEmpty() && rounds++ < 100) {
            val scope = pending.minBy { depth(it.group) }
            pending -= scope
            if (scope.d != null && attached(scope.group)) rerun(scope)
        }
    }

    /** Composes [scope]'s group again in place, as a recomposition does. */
    fun rerun(scope: n1) {
        val parent = scope.group.parent!!
        val saved = current
        current = parent
        parent.childIndex = parent.children.indexOf(scope.group)
        scope.invalid = true
        scope.d!!.invoke(this, 1)
        current = saved
    }

    /** Leaves the composition: forgets everything remembered and cancels the effects. */
    fun dispose() {
        forget(root)
        root.children.clear()
        job.cancel()
    }

    /** The recorded node tree, one node a line, children indented. */
    fun dump(): String = buildString { dumpGroup(root, 0, this) }

    /** Every recorded node, in order. */
    fun nodes(): List<LayoutNode> = ArrayList<LayoutNode>().also { collect(root, it) }

    /** Clicks the first recorded clickable node whose label (its text, or its children's) is [label]. */
    fun click(label: String): Any? =
        nodes().first { it.onClick != null && it.label() == label }.onClick!!.invoke()

    // ----- the members the compiled code calls -----

    /** compoundKeyHash */
    val P: Int get() = generateSequence(current) { it.parent }.fold(17) { h, g -> 31 * h + g.key.hashCode() }

    /** inserting */
    val O: Boolean get() = current.isNew

    /** startRestartGroup */
    fun Z(key: Int): n {
        start(key)
        val scope = current.scope ?: n1(this, current).also { current.scope = it }
        scopes += scope
        return this
    }

    /** endRestartGroup */
    fun v(): n1? {
        val scope = scopes.removeAt(scopes.size - 1)
        scope.invalid = false
        pending -= scope
        end()
        return scope
    }

    /** startReplaceGroup / startReplaceableGroup / startMovableGroup / startDefaults */
    fun X(key: Int) = start(key)
    fun Y(key: Int) = start(key)
    fun V(key: Int, dataKey: Any?) = start(key to dataKey)
    fun T() = start("defaults")

    /** endGroup (false) or endNode (true) */
    fun r(isNode: Boolean) = end()

    /** endDefaults */
    fun s() = end()

    /** defaultsInvalid */
    fun C(): Boolean = false

    /** skipping: nothing inserted here and the scope not invalidated */
    fun E(): Boolean = !current.isNew && scopes.lastOrNull()?.invalid != true

    /** skipToGroupEnd: keeps what the group holds */
    fun R() {
        current.childIndex = current.children.size
        current.slotIndex = current.slots.size
    }

    /** rememberedValue: the next slot; while inserting there is none yet (Empty) */
    fun N(): Any? {
        if (current.isNew) return m.a
        val i = current.slotIndex++
        return if (i < current.slots.size) current.slots[i] else m.a
    }

    /** updateRememberedValue: while inserting adds a slot, else replaces the slot just read */
    fun h0(value: Any?) {
        val slots = current.slots
        val old = if (current.isNew) {
            slots.add(value)
            current.slotIndex = slots.size
            m.a
        } else {
            val i = current.slotIndex - 1
            while (slots.size <= i) slots.add(m.a)
            slots[i].also { slots[i] = value }
        }
        if (old !== value) {
            (old as? RememberObserver)?.onForgotten()
            (value as? RememberObserver)?.onRemembered()
        }
    }

    /** changed (by equality), changedInstance (by identity), changed for Boolean and Float */
    fun g(value: Any?): Boolean = changed(value) { a, b -> a == b }
    fun i(value: Any?): Boolean = changed(value) { a, b -> a === b }
    fun h(value: Boolean): Boolean = g(value)
    fun d(value: Float): Boolean = g(value)

    /** startReusableNode; then createNode when inserting, else useNode */
    fun b0() = start("node")
    fun m(factory: () -> LayoutNode) {
        current.node = factory().also { it.group = current }
    }
    fun k0() = Unit

    /** applies [block] with [value] to the node being composed */
    fun <T> apply(value: T, block: (LayoutNode, T) -> Unit) = block(currentNode(), value)

    /** currentCompositionLocalMap; consume */
    fun n(): Map<CompositionLocal<*>, Any?> = locals
    fun l(local: CompositionLocal<*>): Any? = if (local in locals) locals[local] else local.defaultValue()

    /** the node whose group is being composed */
    fun currentNode(): LayoutNode =
        generateSequence(current) { it.parent }.firstNotNullOf { it.node }

    /** the restart scope being composed (state reads register it) */
    fun currentScope(): n1? = scopes.lastOrNull()

    /** Emits a node of [kind] and composes [content] inside it. */
    fun node(kind: String, text: String? = null, modifier: androidx.compose.ui.s? = null,
             onClick: (() -> Any?)? = null, content: (() -> Unit)? = null): LayoutNode {
        b0()
        if (O) m(j.b)
        val node = current.node!!
        node.kind = kind
        node.text = text
        node.onClick = onClick
        if (modifier != null) node.modifier = modifier
        content?.invoke()
        r(true)
        return node
    }

    /** Runs [body] as a group keyed [key] (items of lists, pages, slots). */
    fun group(key: Any?, body: () -> Unit) {
        start(key)
        body()
        end()
    }

    private fun start(key: Any?) {
        val parent = current
        val existing = parent.children.getOrNull(parent.childIndex)
        val group = if (existing != null && existing.key == key) existing
        else Group(key, parent).also { parent.children.add(parent.childIndex, it) }
        parent.childIndex++
        group.childIndex = 0
        group.slotIndex = 0
        current = group
    }

    private fun end() {
        val group = current
        trim(group)
        group.isNew = false
        current = group.parent ?: root
    }

    private fun trim(group: Group) {
        while (group.children.size > group.childIndex) forget(group.children.removeAt(group.children.size - 1))
        while (group.slots.size > group.slotIndex) (group.slots.removeAt(group.slots.size - 1) as? RememberObserver)?.onForgotten()
    }

    private fun forget(group: Group) {
        group.slots.forEach { (it as? RememberObserver)?.onForgotten() }
        group.children.forEach { forget(it) }
        group.scope?.let { pending -= it }
    }

    private inline fun changed(value: Any?, same: (Any?, Any?) -> Boolean): Boolean {
        val old = N()
        if (old !== m.a && same(old, value)) return false
        h0(value)
        return true
    }

    private fun depth(group: Group) = generateSequence(group) { it.parent }.count()

    private fun attached(group: Group): Boolean =
        generateSequence(group) { it.parent }.last() === root &&
            generateSequence(group) { it.parent }.all { it.parent == null || it in it.parent.children }

    private fun composing(body: () -> Unit) {
        val saved = active
        active = this
        try { body() } finally { active = saved }
    }

    private fun dumpGroup(group: Group, depth: Int, out: StringBuilder) {
        val node = group.node
        if (node != null) out.append("  ".repeat(depth)).append(node).append('\n')
        group.children.forEach { dumpGroup(it, if (node != null) depth + 1 else depth, out) }
    }

    private fun collect(group: Group, out: MutableList<LayoutNode>) {
        group.node?.let { out += it }
        group.children.forEach { collect(it, out) }
    }

    companion object {
        /** The composer composing on this thread, if any (state reads register with its scope). */
        @JvmStatic var active: s? = null
    }
}

/** A value handed down the composition, with a default. */
class CompositionLocal<T>(val defaultValue: () -> T)

/** State */
interface w2 {
    val value: Any?
}

/** SnapshotMutationPolicy: when a written value counts as a change. */
fun interface MutationPolicy {
    fun equivalent(a: Any?, b: Any?): Boolean
}

/** structuralEqualityPolicy (f) and referentialEqualityPolicy (d) */
object x0 {
    @JvmField val f = MutationPolicy { a, b -> a == b }
    @JvmField val d = MutationPolicy { a, b -> a === b }
}

/** MutableState: reading it in a restart scope subscribes the scope; a changing write invalidates it. */
class c1(initial: Any?, private val policy: MutationPolicy = x0.f) : w2 {
    private val readers = LinkedHashSet<n1>()
    private var held = initial
    override var value: Any?
        get() {
            s.active?.currentScope()?.let { readers += it }
            return held
        }
        set(v) {
            if (policy.equivalent(held, v)) return
            held = v
            readers.forEach { it.invalidate() }
        }
}

/** DerivedState: computed on every read (its reads subscribe the reader). */
class j0(private val policy: MutationPolicy, private val calculation: () -> Any?) : w2 {
    override val value: Any? get() = calculation()
}

/** CompositionScopedCoroutineScopeCanceller: [a] is the scope of rememberCoroutineScope. */
class b0(@JvmField val a: CoroutineScope) : RememberObserver {
    override fun onRemembered() = Unit
    override fun onForgotten() = a.cancel()
}

/** DisposableEffectResult */
interface DisposableEffectResult {
    fun dispose()
}

/** The runtime's effect and state functions (t). */
object t {
    /** LaunchedEffect(key, block): (re)launched when [key] changes, cancelled when it leaves. */
    @JvmStatic
    fun f(composer: n, key: Any?, block: (Any?, Any?) -> Any?) {
        val c = composer as s
        val changed = c.g(key)
        val held = c.N()
        if (changed || held === m.a) c.h0(LaunchedJob(c.effectScope, block))
    }

    /** DisposableEffect(key, effect): [effect] runs when it enters, its result is disposed when it leaves. */
    @JvmStatic
    fun DisposableEffect(key: Any?, effect: (Any?) -> Any?, composer: n, changed: Int) {
        val c = composer as s
        val keyChanged = c.g(key)
        val held = c.N()
        if (keyChanged || held === m.a) c.h0(DisposableHolder(effect))
    }

    /** Updater.set: applies [setter] to the current node when [value] is new. */
    @JvmStatic
    fun <T> d0(composer: n, value: T, setter: (LayoutNode, T) -> Unit) {
        val c = composer as s
        if (c.O || c.N() != value) {
            c.h0(value)
            c.apply(value, setter)
        }
    }

    /** mutableStateOf */
    @JvmStatic
    fun V(value: Any?, policy: MutationPolicy): c1 = c1(value, policy)

    /** derivedStateOf */
    @JvmStatic
    fun I(policy: MutationPolicy, calculation: () -> Any?): j0 = j0(policy, calculation)

    /** rememberUpdatedState */
    @JvmStatic
    fun Z(value: Any?, composer: n): w2 {
        val c = composer as s
        var held = c.N()
        if (held === m.a) {
            held = c1(value)
            c.h0(held)
        }
        (held as c1).value = value
        return held
    }

    /** the coroutine context rememberCoroutineScope adds (none) */
    @JvmStatic
    fun E(composer: n): CoroutineContext = EmptyCoroutineContext
}

private class LaunchedJob(private val scope: CoroutineScope, private val block: (Any?, Any?) -> Any?) : RememberObserver {
    private var job: Job? = null
    override fun onRemembered() {
        job = scope.launch { block(this, null) }
    }
    override fun onForgotten() {
        job?.cancel()
    }
}

private class DisposableHolder(private val effect: (Any?) -> Any?) : RememberObserver {
    private var result: DisposableEffectResult? = null
    override fun onRemembered() {
        result = effect(this) as DisposableEffectResult
    }
    override fun onForgotten() {
        result?.dispose()
    }
}
