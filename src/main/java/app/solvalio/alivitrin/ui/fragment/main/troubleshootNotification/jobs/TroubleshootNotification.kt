/*
 * Drives one TroubleshootView through the states of a single check: disabled, running, succeeded
 * or failed, plus an optional solve button. setView has to come first, because each state method
 * goes through the nullable view reference and does nothing while it is null. Subclasses put the
 * check itself in the suspending start and switch the view with these methods as it runs.
 */
package app.solvalio.alivitrin.ui.fragment.main.troubleshootNotification.jobs

import app.solvalio.alivitrin.R
import app.solvalio.alivitrin.cv.TroubleshootView
import app.king.mylibrary.ktx.getColorCompatAttr

abstract class TroubleshootNotification() {
    private var troubleshootView:TroubleshootView?=null

    fun setView(troubleshootView: TroubleshootView){
        this.troubleshootView=troubleshootView
    }

    /**
     * This is the only method that hides the description again; successView and errorView only
     * ever turn it on, and only for non-empty text.
     */
    fun disableView(){
        troubleshootView?.let { cv ->
            cv.titleColor=cv.context.getColorCompatAttr(R.attr.thirdTextColor)
            cv.visibleProgress=false
            cv.visibleIconStatus=false
            cv.visibleBtnSolve=false
            cv.visibleDescription=false
            cv.description = ""
        }
    }

    /**
     * Leaves the description text and its visibility as they were, so text from an earlier result
     * stays on screen until another state replaces it.
     */
    fun startView(){
        troubleshootView?.let { cv ->
            cv.titleColor=cv.context.getColorCompatAttr(R.attr.primaryTextColor)
            cv.visibleProgress=true
            cv.visibleIconStatus=false
            cv.visibleBtnSolve=false
        }
    }


    fun successView(descriptionText:String){
        troubleshootView?.let { cv ->
            cv.description = descriptionText
            cv.descriptionColor=cv.context.getColorCompatAttr(R.attr.secondaryTextColor)
            cv.visibleProgress=false
            cv.visibleIconStatus=true
            cv.visibleBtnSolve=false
            cv.iconStatus= R.drawable.ic_tick_circle_fill_32
            if (descriptionText.isNotEmpty() ){
                cv.visibleDescription=true
            }
        }
    }

    /**
     * Unlike successView, this leaves the solve button's visibility alone, so a button shown by
     * setSolve stays visible whether setSolve runs before or after the failure state.
     */
    fun errorView(descriptionText:String){
        troubleshootView?.let { cv ->
            cv.description = descriptionText
            cv.descriptionColor=cv.context.getColorCompatAttr(R.attr.secondaryTextColor)
            cv.visibleProgress=false
            cv.visibleIconStatus=true
            cv.iconStatus= R.drawable.ic_error_circle_32
            if (descriptionText.isNotEmpty() ){
                cv.visibleDescription=true
            }
        }
    }

    fun setSolve(btnText:String,solveAction:()->Unit){
        troubleshootView?.let { cv ->
            cv.visibleBtnSolve=true
            cv.btnSolveText = btnText
            cv.setSolveAction { solveAction.invoke() }
        }
    }





    abstract suspend fun start()

}
