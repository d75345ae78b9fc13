/*
 * Requests the recent PDF list, then posts true to both loading holders.
 */
package app.pdf.main

suspend fun refreshRecentAction(viewModel: MainViewModel) {
    viewModel.repository.getListPdf(RefreshRecentCallback(viewModel))
    viewModel.manageStorageHolder.value.postValue(true)
    viewModel.recentLoadingHolder.value.postValue(true)
}
