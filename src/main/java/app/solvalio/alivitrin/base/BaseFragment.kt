/*
 * Base class for view-binding fragments. It inflates the binding in onCreateView, runs the
 * progress-observer hook, setup and then the view-model hook in onViewCreated, and releases the
 * binding in onDestroyView. Back presses go through a dispatcher callback, which pops the
 * navigation back stack when onBackPressed returns true. Each navigation helper hides the keyboard
 * first. Message observers are removed on stop, and progress observers and API requests keyed by
 * this fragment's hashCode are removed when the view is destroyed.
 */
package app.solvalio.alivitrin.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import app.solvalio.alivitrin.app.BaseApp
import app.solvalio.alivitrin.manager.DialogManager
import app.solvalio.alivitrin.manager.MessageManager
import app.solvalio.alivitrin.manager.ProgressManager
import app.solvalio.alivitrin.manager.apiManager.ApiManager
import app.solvalio.alivitrin.manager.apiManager.response.MessageServer
import app.solvalio.alivitrin.manager.apiManager.response.Status
import app.king.mylibrary.ktx.hideKeyboard
import org.koin.android.ext.android.getKoinScope

abstract class BaseFragment<VB : ViewBinding>(private val isHandleBackPress: Boolean = true) :
    Fragment(),
    FragmentCreateView,
    FragmentBackPress,
    FragmentNavigate,
    ProgressManagerListener,
    MessageManagerListener {
    /**
     * Resolved from the Koin scope on first use; only read in onDestroyView to cancel the requests
     * tagged with this fragment's hashCode.
     */
    private val apiManager: ApiManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoinScope().get<ApiManager>()
    }
    private var _binding: VB? = null

    /**
     * Starts at -1 and goes up on each onCreateView, so it is 0 after the first view creation and
     * higher after every recreation; isFirstCreated depends on this.
     */
    private var numberCreatedView = -1
    /**
     * Throws if read before onCreateView or after onDestroyView; check isNullView when timing is
     * uncertain.
     */
    val binding: VB get() = _binding!!

    override fun beforeCreateView() {}
    override fun initObserveViewModel() {}

    abstract val bindingInflater: (inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean) -> VB

    abstract fun setup()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback is bound to this fragment's lifecycle. Its enabled state comes from the
        // isHandleBackPress argument, so subclasses passing false leave back handling to other
        // callbacks.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(isHandleBackPress) {
            override fun handleOnBackPressed() {
                if (onBackPressed()) {
                    findNavController().popBackStack()
                }
            }
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        numberCreatedView++
        _binding = bindingInflater.invoke(inflater, container, false)
        // Runs after inflation, so binding is already usable inside beforeCreateView.
        beforeCreateView()
        return requireNotNull(_binding).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initObserverProgressManager()
        // Subclasses should build views in setup, because initObserveViewModel runs after it and
        // may expect those views to exist.
        setup()
        initObserveViewModel()
    }

    override fun onBackPressed(): Boolean = true

    override fun navigate(navDirections: NavDirections) {
        requireView().hideKeyboard()
        findNavController().navigate(navDirections)
    }

    override fun navigate(navDirections: NavDirections, extra: FragmentNavigator.Extras) {
        requireView().hideKeyboard()
        findNavController().navigate(navDirections, extra)
    }

    override fun navigate(id: Int) {
        requireView().hideKeyboard()
        findNavController().navigate(id)
    }

    override fun navigate(id: Int, bundle: Bundle) {
        requireView().hideKeyboard()
        findNavController().navigate(id, bundle)
    }

    override fun popBackStack() {
        requireView().hideKeyboard()
        findNavController().popBackStack()
    }

    /**
     * Null when the fragment is detached or its host is not a BaseActivity, and then the manager
     * getters and showMessage do nothing.
     */
    val baseActivity: BaseActivity<*>?
        get() = activity as? BaseActivity<*>

    val baseApp: BaseApp?
        get() = (activity?.application as? BaseApp)

    val dialogManager: DialogManager?
        get() = baseActivity?.dialogManager

    val messageManager: MessageManager?
        get() = baseActivity?.messageManager

    open fun syncData(data: String) {}

    override fun initObserverProgressManager() {}

    override fun initObserverMessageManager() {}
    override fun onStart() {
        super.onStart()
        initObserverMessageManager()
    }

    override fun onStop() {
        // Observers added in initObserverMessageManager during onStart are removed here, so each
        // start and stop pair adds and removes them once.
        messageManager?.removeObserveByHashCode(this.hashCode())
        super.onStop()
    }

    override fun onDestroyView() {
        // Both cleanups use the same hashCode key that subclasses use to register. They run before
        // the binding is set to null.
        ProgressManager.removeObserveByHashCode(hashCode())
        apiManager.cancelAllRequest(hashCode())
        super.onDestroyView()
        _binding = null
    }
    fun isNullView() = _binding == null
    fun isFirstCreated() = numberCreatedView == 0

    fun showMessage(
        message: String?,
        type: Status = Status.Success,
        title: String? = "",
        isClose: Boolean? = true,
        length: Int = 0,
        visibleView: View? = null
    ) {
        // Does nothing when the host activity is not a BaseActivity.
        baseActivity?.showMessage(message, type, title, isClose, length, visibleView)
    }

    fun showMessageServer(messageServer: MessageServer) { baseActivity?.showMessageServer(messageServer) }
}
