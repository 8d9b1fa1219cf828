/*
 * Exposes five static fields, each holding one BottomNavMenuType constant, so callers can reach
 * every bottom-navigation entry through this class. The class is abstract and has no members of
 * its own, so it cannot be instantiated directly.
 */
package com.cyritra.app.core_base.util;

import com.cyritra.app.core_base.domain.model.BottomNavMenuType;

public abstract class BottomNavMenuTypes {

    public static final BottomNavMenuType homeMenu = BottomNavMenuType.HOME;

    public static final BottomNavMenuType instantLoanMenu = BottomNavMenuType.INSTANT_LOAN;

    public static final BottomNavMenuType transactionsMenu = BottomNavMenuType.TRANSACTIONS;

    public static final BottomNavMenuType accountMenu = BottomNavMenuType.ACCOUNT;

    public static final BottomNavMenuType jewelleryMenu = BottomNavMenuType.JEWELLERY;
}
