/* Stand-in for libmegjb, the billing SDK's native library that CmgameApplication loads.
 * The Java stand-in in mm/purchasesdk needs nothing native, so this library is empty. */
