/*
 * Empty view model injected by EditVideoDialog; adds nothing to BaseViewModel.
 */
package app.solvalio.alivitrin.ui.fragment.main.editVideo

import app.solvalio.alivitrin.base.BaseViewModel

class EditVideoViewModel : BaseViewModel()
