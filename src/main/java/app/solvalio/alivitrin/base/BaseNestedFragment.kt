/*
 * Fragment base for pages built from data of type T; back handling is off by default.
 */
package app.solvalio.alivitrin.base

import androidx.viewbinding.ViewBinding

abstract class BaseNestedFragment<VB : ViewBinding, T>(isHandleBackPress: Boolean = false) : BaseFragment<VB>(isHandleBackPress) {
    open fun update(data: T) {}
    abstract fun newInstance(data: T): BaseFragment<*>
}
