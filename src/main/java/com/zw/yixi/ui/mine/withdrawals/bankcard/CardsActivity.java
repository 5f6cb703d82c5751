/*
 * Wires the bank card screen's MVP triple for the base activity: CardsController as presenter,
 * CardsView as view and CardsPresenter as model. The protected factory methods are where a
 * subclass can substitute any of the three.
 */
package com.zw.yixi.ui.mine.withdrawals.bankcard;

import com.zw.yixi.ui.base.BaseMvpActivity;
import com.zw.yixi.ui.base.BaseMvpFragment;
import com.zw.yixi.ui.base.BaseModel;
import com.zw.yixi.ui.base.BasePresenter;

public class CardsActivity extends BaseMvpActivity {

    @Override
    protected BasePresenter createPresenter() {
        return createController();
    }

    @Override
    protected BaseMvpFragment createView() {
        return createCardsView();
    }

    @Override
    protected BaseModel createModel() {
        return createCardsModel();
    }

    protected CardsController createController() {
        return new CardsController();
    }

    protected CardsView createCardsView() {
        return new CardsView();
    }

    protected CardsPresenter createCardsModel() {
        return new CardsPresenter();
    }
}
