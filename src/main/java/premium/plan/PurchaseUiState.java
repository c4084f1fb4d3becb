/*
 * Purchase-screen states: loading toggles, purchasing, purchase failure and API error.
 */
package premium.plan;

public enum PurchaseUiState {
    ShowLoading,
    HideLoading,
    Purchasing,
    PurchaseFailed,
    APIError
}
