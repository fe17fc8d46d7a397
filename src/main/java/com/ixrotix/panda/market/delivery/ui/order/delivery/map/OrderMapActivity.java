/*
 * Shows the courier's in-delivery orders as numbered markers on a Mapbox map, draws a route to the
 * tapped order, and drives arrival and completion through a bottom slider. onLoadData starts the
 * map and a MapboxNavigation instance. Once the style loads, onMapReady sets up location, the
 * route layer and the SymbolManager, which draws every order. A marker tap parses the order JSON
 * stored on the symbol, fills the card and requests a route that onRoutesReady draws. The slider
 * goes through presenter calls whose live-data results update the shared state: currentOrder,
 * selectedSymbol, orderList and sortNumbersByLocation.
 */
package com.ixrotix.panda.market.delivery.ui.order.delivery.map;

import android.Manifest;
import android.annotation.SuppressLint;
import android.graphics.Color;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;

import com.google.gson.GsonBuilder;
import com.ixrotix.panda.market.delivery.R;
import com.ixrotix.panda.market.delivery.base.base.activity.base.BaseAnalyticsActivity;
import com.ixrotix.panda.market.delivery.ui.order.delivery.main.entity.CheckArrivedModel;
import com.ixrotix.panda.market.delivery.ui.order.delivery.main.entity.UpdateOrderStatusModel;
import com.ixrotix.panda.market.delivery.ui.order.delivery.main.entity.bean.AddressBean;
import com.ixrotix.panda.market.delivery.ui.order.delivery.main.entity.bean.CheckArrivedBean;
import com.ixrotix.panda.market.delivery.ui.order.delivery.main.entity.bean.InDeliveryOrderBean;
import com.ixrotix.panda.market.delivery.ui.order.delivery.map.entity.OrderMapViewParams;
import com.ixrotix.panda.market.delivery.ui.order.delivery.team.entity.CallDriverTeamViewParams;
import com.ixrotix.panda.market.delivery.widget.OrderSlideView;
import com.ixrotix.panda.market.delivery.widget.OrderStatusView;
import com.mapbox.android.core.permissions.PermissionsManager;
import com.mapbox.geojson.FeatureCollection;
import com.mapbox.geojson.LineString;
import com.mapbox.geojson.Point;
import com.mapbox.mapboxsdk.Mapbox;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.location.LocationComponentActivationOptions;
import com.mapbox.mapboxsdk.location.LocationComponentOptions;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.style.expressions.Expression;
import com.mapbox.mapboxsdk.style.layers.LineLayer;
import com.mapbox.mapboxsdk.style.layers.SymbolLayer;
import com.mapbox.mapboxsdk.style.sources.GeoJsonOptions;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import app.tracker.location.LocationRegistry;
import app.util.ConvertUtils;
import app.util.JsonUtils;
import app.util.ListUtils;
import app.util.StringsKt;
import app.util.ViewUtils;
import app.util2.AppHelper;
import app.user.config.UserConfig;
import app.util3.DeliveryUtils;
import app.order.delivery.arrival.DeliveryArrivedPresenter;
import delivery.dialog.DeliveryDialogLauncher;

import com.mapbox.api.directions.v5.models.DirectionsRoute;
import com.mapbox.api.directions.v5.models.RouteOptions;
import com.mapbox.mapboxsdk.plugins.annotation.Symbol;
import com.mapbox.mapboxsdk.plugins.annotation.SymbolManager;
import com.mapbox.mapboxsdk.plugins.annotation.SymbolOptions;
import com.mapbox.mapboxsdk.style.layers.PropertyFactory;
import com.mapbox.mapboxsdk.location.LocationComponent;
import com.mapbox.mapboxsdk.maps.Style;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.OnMapReadyCallback;
import com.mapbox.navigation.base.options.NavigationOptions;
import com.mapbox.navigation.core.MapboxNavigation;
import com.mapbox.navigation.core.directions.session.RoutesRequestCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.stream.Collectors;

/**
 * 配送订单地图页
 */
@Route(path = "/app/ui/order/delivery/map/OrderMapActivity")
public class OrderMapActivity extends BaseAnalyticsActivity<OrderMapViewParams, DeliveryArrivedPresenter> implements OnMapReadyCallback, RoutesRequestCallback {

    /**
     * addRouteLayers creates this GeoJSON source, onRoutesReady fills it with the route line, and
     * clearRouteLine empties it.
     */
    private static final String ORDER_ROUTE_LINE_SOURCE_ID = "order_route_line_source_id";
    private static final String ORDER_ROUTE_LAYER_ID = "order_route_layer_id";

    @BindView(R.id.map_delivery)
    public MapView mapDelivery;
    @BindView(R.id.iv_map_return)
    public ImageView ivMapReturn;
    @BindView(R.id.iv_map_current)
    public ImageView ivMapCurrent;

    @BindView(R.id.cl_order_info)
    public ConstraintLayout clOrderInfo;
    @BindView(R.id.tv_sort_num)
    public TextView tvSortNum;
    @BindView(R.id.iv_order_close)
    public ImageView ivOrderClose;
    @BindView(R.id.tv_customer)
    public TextView tvCustomer;
    @BindView(R.id.iv_contact)
    public ImageView ivContact;
    @BindView(R.id.tv_address)
    public TextView tvAddress;
    @BindView(R.id.tv_postcode)
    public TextView tvPostcode;
    @BindView(R.id.tv_building)
    public TextView tvBuilding;
    @BindView(R.id.tv_house_number)
    public TextView tvHouseNumber;
    @BindView(R.id.tv_comment)
    public TextView tvComment;
    @BindView(R.id.tv_order_number)
    public TextView tvOrderNumber;
    @BindView(R.id.iv_clock)
    public ImageView ivClock;
    @BindView(R.id.tv_expected_time)
    public TextView tvExpectedTime;
    @BindView(R.id.tv_copy)
    public TextView tvCopy;
    @BindView(R.id.tv_contact_panda)
    public TextView tvContactPanda;
    @BindView(R.id.grp_building)
    public Group grpBuilding;
    @BindView(R.id.grp_number)
    public Group grpNumber;
    @BindView(R.id.iv_tag_alcohol_tobacco)
    public ImageView ivTagAlcoholTobacco;
    @BindView(R.id.tv_customer_label)
    public TextView tvCustomerLabel;
    @BindView(R.id.tv_comment_label)
    public TextView tvCommentLabel;
    @BindView(R.id.tv_order_time_label)
    public TextView tvTimeLabel;
    @BindView(R.id.grp_order_time)
    public Group grpOrderTime;
    @BindView(R.id.grp_order_info)
    public Group grpOrderInfo;

    @BindView(R.id.cl_order_process)
    public ConstraintLayout clOrderProcess;
    @BindView(R.id.tv_min)
    public TextView tvMin;
    @BindView(R.id.tv_time)
    public TextView tvTime;
    @BindView(R.id.iv_go_map)
    public ImageView ivGoMap;
    @BindView(R.id.tv_address_label)
    public TextView tvAddressLabel;
    /**
     * Slider the courier completes to confirm arrival or delivery. onSlideConfirm handles it, and
     * every declined dialog resets it.
     */
    @BindView(R.id.osv_map)
    public OrderSlideView osvMap;
    @BindView(R.id.osv_status)
    public OrderStatusView osvStatus;

    /**
     * Created lazily by getDialogHelper, so it is read through that method and not directly.
     */
    public DeliveryDialogLauncher dialogHelper;
    public MapboxMap mapboxMap;
    public SymbolManager symbolManager;
    /**
     * Set by onSymbolClick to the tapped marker. updateLocalOrderStatus, removeOrderMarker and
     * redrawOrderMarkers dereference it directly, so a marker must have been tapped before a
     * status change reaches them.
     */
    public Symbol selectedSymbol;
    /**
     * Groups sort numbers by exact parsed coordinates, so orders at one spot share a list. For
     * example, orders #3 and #5 at the same LatLng map to [3, 5]. buildSortNumberMap rebuilds it
     * on each showOrders call.
     */
    public HashMap<LatLng, List<Integer>> sortNumbersByLocation;
    /**
     * Order shown in the card. parseInDeliveryOrder sets it from a tapped marker. The click,
     * slider and status handlers read it.
     */
    public InDeliveryOrderBean currentOrder;
    /**
     * Orders the markers are drawn from. removeOrderMarker removes delivered orders from it, and
     * redrawOrderMarkers draws again from what is left.
     */
    public List<InDeliveryOrderBean> orderList;
    public LocationComponent locationComponent;
    /**
     * Used here only to request directions. Results come back through the RoutesRequestCallback
     * methods of this activity.
     */
    public MapboxNavigation routeHelper;

    @Override
    public void setupWindow(Bundle savedInstanceState) {
        setupStatusBar();
        // The Mapbox SDK needs its access token set before a MapView is used, so this runs during
        // window setup.
        Mapbox.getInstance(this, AppHelper.getCache().getToken());
    }

    @Override
    public int getPageId() {
        return 20006;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_map;
    }

    @Override
    public void onLoadData(Bundle savedInstanceState) {
        // The MapView must receive onCreate before its other lifecycle calls. getMapAsync later
        // calls onMapReady.
        mapDelivery.onCreate(savedInstanceState);
        mapDelivery.getMapAsync(this);
        // Navigation is built with the same cached token that the map and route requests use.
        NavigationOptions config = MapboxNavigation.defaultNavigationOptionsBuilder(this, AppHelper.getCache().getToken()).build();
        routeHelper = new MapboxNavigation(config);
    }

    @Override
    public void onPreLoad(@Nullable Bundle savedInstanceState) {
        // The presenter's arrival-check results go to onCheckArrived and its status updates go to
        // onDeliveryStatusChanged.
        getViewModel().getArrivedLiveData().observe(this, this::onCheckArrived);
        getViewModel().getStatusLiveData().observe(this, this::onDeliveryStatusChanged);
    }

    @Override
    public void onAfterLoad(@Nullable Bundle savedInstanceState) {
        onPreLoad(savedInstanceState);
    }

    @Override
    public void onPageData(@Nullable Bundle savedInstanceState) {
        // Each listed view's click is dispatched to onViewClick by its id.
        setClickListeners(ivMapReturn, ivMapCurrent, ivContact, tvContactPanda, ivGoMap, ivOrderClose, tvCopy);
        osvMap.setOnSlideCompleteListener(this::onSlideConfirm);
    }

    @Override
    public Class<DeliveryArrivedPresenter> getViewModelClass() {
        return DeliveryArrivedPresenter.class;
    }

    @Override
    public void onMapReady(@NonNull MapboxMap mapboxMap) {
        this.mapboxMap = mapboxMap;
        mapboxMap.getUiSettings().setAttributionEnabled(false);
        mapboxMap.getUiSettings().setLogoEnabled(false);
        // The route layer is placed relative to a location-component layer id, so location setup
        // runs first. The SymbolManager comes last, because drawing markers needs the loaded style
        // to register icon images.
        mapboxMap.setStyle("mapbox://styles/mapbox/streets-v11",
                style -> {
                    enableLocationOrRequest(style);
                    addRouteLayers(style);
                    initSymbolManager(style);
                });
    }

    public final void addRouteLayers(@NonNull Style style) {
        // Mapbox's lineGradient only works on a source built with line metrics enabled.
        GeoJsonSource routeLineSource = new GeoJsonSource(ORDER_ROUTE_LINE_SOURCE_ID, new GeoJsonOptions().withLineMetrics(true));
        style.addSource(routeLineSource);
        // 添加线样式
        LineLayer routeLineLayer = new LineLayer(ORDER_ROUTE_LAYER_ID, ORDER_ROUTE_LINE_SOURCE_ID);
        // Both gradient stops use the same colour, so the line is drawn solid.
        routeLineLayer.withProperties(
                PropertyFactory.lineCap("round"),
                PropertyFactory.lineJoin("round"),
                PropertyFactory.lineWidth(6F),
                PropertyFactory.lineGradient(Expression.interpolate(Expression.linear(), Expression.lineProgress(), Expression.stop(0F,
                        Expression.color(ContextCompat.getColor(this, R.color.c_5eb407))), Expression.stop(1F,
                        Expression.color(ContextCompat.getColor(this, R.color.c_5eb407))))));
        style.addLayerBelow(routeLineLayer, "mapbox_location_shadow_layer");
        style.addLayerAbove(new SymbolLayer("click_layer", "click_source"), ORDER_ROUTE_LAYER_ID);
    }

    public final void initSymbolManager(@NonNull Style loadedMapStyle) {
        // Allowing overlap and ignoring placement keeps every order marker visible even when
        // markers collide.
        symbolManager = new SymbolManager(mapDelivery, mapboxMap, loadedMapStyle);
        symbolManager.setIconAllowOverlap(true);
        symbolManager.setIconIgnorePlacement(true);
        // The first drawing uses the order list passed in through the view params.
        showOrders(getViewParams().getInDeliveryOrderList());
    }

    @SuppressLint("CheckResult")
    public final void requestLocationPermission() {
        // If permission is granted, the method re-enters enableLocationOrRequest with the current
        // style. An error in the permission request calls handleBackPress.
        new RxPermissions(this)
                .request(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(granted -> {
                    // A denial leaves the map without the courier's location instead of asking again.
                    if (granted) {
                        mapboxMap.getStyle(this::enableLocationOrRequest);
                    }
                }, throwable -> handleBackPress());
    }

    public final void showOrders(List<InDeliveryOrderBean> orders) {
        // The sort-number map must exist before markers are built, because createOrderIcon reads
        // it through buildSortNumberText.
        buildSortNumberMap(orders);
        orderList = orders;
        List<SymbolOptions> options = orders.stream().map(this::createMarkerOptions).collect(Collectors.toList());
        // All markers are created in one batch from the mapped options.
        symbolManager.create(options);
        symbolManager.addClickListener(this::onSymbolClick);
    }

    /**
     * 存储配送单排序号
     *
     * @param orders 配送单列表
     */
    public final void buildSortNumberMap(List<InDeliveryOrderBean> orders) {
        // A fresh map on every call means a redraw counts only the orders still in the list.
        sortNumbersByLocation = new HashMap<>();
        orders.stream().forEach(order -> {
            // Latitude and longitude arrive as strings and are converted to doubles to form the
            // key.
            LatLng latLng = new LatLng(ConvertUtils.toDouble(order.getAddress().getLatitude()), ConvertUtils.toDouble(order.getAddress().getLongitude()));
            List<Integer> numbers = addSortNumber(order, latLng);
            sortNumbersByLocation.put(latLng, numbers);
        });
    }

    /**
     * 新增同一地点的订单排序号
     *
     * @param order  新增的配送单
     * @param latLng 配送单的位置
     * @return 新增后的排序号集合
     */
    public final List<Integer> addSortNumber(InDeliveryOrderBean order, LatLng latLng) {
        // Returns the existing list for this location with the number appended, or a new
        // single-item list. The caller puts it back under the same key, so numbers keep list
        // order.
        List<Integer> sortNumbers = sortNumbersByLocation.get(latLng);
        if (sortNumbers == null) {
            sortNumbers = new ArrayList<>();
        }
        sortNumbers.add(order.getDeliverySort());
        return sortNumbers;
    }

    /**
     * 获取配送单排序号文本
     *
     * @param order 配送单信息
     * @return 用英文逗号分隔的排序号字符串
     */
    public final String buildSortNumberText(InDeliveryOrderBean order) {
        LatLng latLng = new LatLng(ConvertUtils.toDouble(order.getAddress().getLatitude()), ConvertUtils.toDouble(order.getAddress().getLongitude()));
        // Joins every number at this order's location. For example, [3, 5] becomes "#3,#5" and a
        // single order 7 becomes "#7". The key always exists because buildSortNumberMap ran over
        // the same orders.
        return sortNumbersByLocation.get(latLng).stream()
                .map(number -> "#" + number)
                .collect(Collectors.joining(","));
    }

    /**
     * 创建标记点覆盖物参数
     *
     * @param order 配送单信息
     * @return 标记点覆盖参数实例
     */
    public final SymbolOptions createMarkerOptions(InDeliveryOrderBean order) {
        String iconId = createOrderIcon(order);
        SymbolOptions orderMarkerOptions = new SymbolOptions();
        orderMarkerOptions.withLatLng(new LatLng(ConvertUtils.toDouble(order.getAddress().getLatitude()), ConvertUtils.toDouble(order.getAddress().getLongitude())));
        orderMarkerOptions.withIconImage(iconId);
        // The whole order is stored as JSON on the symbol. onSymbolClick and
        // updateLocalOrderStatus parse it back from there.
        orderMarkerOptions.withData(new GsonBuilder().create().toJsonTree(order, order.getClass()));
        orderMarkerOptions.withIconSize(1.0f);
        return orderMarkerOptions;
    }

    /**
     * 创建配送单点位图标
     *
     * @param order 配送单信息
     * @return 点位图标名称
     */
    public final String createOrderIcon(InDeliveryOrderBean order) {
        // The badge layout is inflated off-screen, labelled, and captured as a bitmap that becomes
        // a style image.
        View pointView = LayoutInflater.from(this).inflate(R.layout.layout_order_map_location, null);
        TextView tvSortNum = pointView.findViewById(R.id.tv_order_sort_num);
        String orderSortNumber = buildSortNumberText(order);
        tvSortNum.setText(orderSortNumber);
        // The icon id is built from the label, so orders at one location share one image. For
        // example, "#3,#5" gives "order_icon_id#3,#5". removeOrderMarker relies on the comma in
        // this id to detect a shared marker.
        String iconId = "order_icon_id" + orderSortNumber;
        // If the style is not fully loaded, no image is registered, but the id is still returned
        // and the marker has no matching image.
        if (mapboxMap.getStyle() != null && mapboxMap.getStyle().isFullyLoaded()) {
            mapboxMap.getStyle().addImage(iconId, DeliveryUtils.captureViewBitmap(pointView));
        }
        return iconId;
    }

    public final boolean onSymbolClick(Symbol symbol) {
        // This returns true only when location is enabled in the config and the symbol carries
        // order data. Otherwise nothing is parsed or routed.
        if (LocationRegistry.getFinder(this).isAvailable() && symbol.getData() != null) {
            // Kept so that later status changes can update or delete this exact marker.
            this.selectedSymbol = symbol;
            InDeliveryOrderBean order = parseInDeliveryOrder(symbol);
            if (order != null) {
                // Longitude is passed first, matching the parameter order of requestRouteTo.
                requestRouteTo(order.getAddress().getLongitude(), order.getAddress().getLatitude());
            }
            return true;
        }
        return false;
    }

    /**
     * 解析配送中配送单数据
     *
     * @param symbol 配送单标记点
     * @return 配送单信息
     */
    public final InDeliveryOrderBean parseInDeliveryOrder(Symbol symbol) {
        // The result is null when the symbol carries no data or parsing yields nothing. In that
        // case the card is left as it was.
        InDeliveryOrderBean order = null;
        if (symbol.getData() != null) {
            order = JsonUtils.parseObject(symbol.getData().getAsJsonObject().toString(), InDeliveryOrderBean.class);
        }
        if (order != null) {
            currentOrder = order;
            // Before filling the card, the method makes it visible again, because it may have been
            // hidden by the close button or by a completed delivery.
            ViewUtils.show(grpOrderInfo);
            bindOrderInfo(order);
        }
        return order;
    }

    /**
     * 请求线路设计
     *
     * @param longitude 目标经度 longitude
     * @param latitude  目标纬度 latitude
     */
    public final void requestRouteTo(String longitude, String latitude) {
        // Without a last known fix, no route is requested and the previous line stays on the map.
        Location originLocation = mapboxMap.getLocationComponent().getLastKnownLocation();
        if (originLocation != null) {
            // The Directions request uses the courier as the origin and the order address as the
            // destination.
            List<Point> coordinates = new ArrayList<>(2);
            coordinates.add(Point.fromLngLat(originLocation.getLongitude(), originLocation.getLatitude()));
            coordinates.add(Point.fromLngLat(ConvertUtils.toDouble(longitude), ConvertUtils.toDouble(latitude)));
            buildRoute(coordinates);
        }
    }

    public final void buildRoute(List<Point> coordinates) {
        RouteOptions.Builder builder = RouteOptions.builder();
        builder.baseUrl("https://api.mapbox.com");
        builder.user("mapbox");
        // The later profile call replaces this one, so requests are sent as driving-traffic.
        builder.profile("driving");
        // Geometry is encoded as polyline6, which is why onRoutesReady decodes it with precision
        // 6.
        builder.geometries("polyline6");
        builder.requestUuid("");
        builder.accessToken(AppHelper.getCache().getToken());
        builder.coordinates(coordinates);
        // Alternatives may come back, but onRoutesReady uses only the first route.
        builder.alternatives(true);
        builder.profile("driving-traffic");
        RouteOptions routeOptions = builder.build();
        // The request is asynchronous. The result arrives in onRoutesReady, or in the failure or
        // cancel callbacks.
        routeHelper.requestRoutes(routeOptions, this);
        getViewModel().trackArrivalEvent();
    }

    public final DeliveryDialogLauncher getDialogHelper() {
        if (dialogHelper == null) {
            dialogHelper = new DeliveryDialogLauncher();
        }
        return dialogHelper;
    }

    /**
     * 绑定配送单信息
     *
     * @param inDeliveryOrderBean 配送单信息bean
     */
    public final void bindOrderInfo(InDeliveryOrderBean inDeliveryOrderBean) {
        ViewUtils.setVisible(inDeliveryOrderBean.getIsTobaccoAlcohol() == 1, ivTagAlcoholTobacco);
        // The card shows only this order's number, unlike the marker, which lists every number at
        // the location. For example, the card shows "#5" while the marker shows "#3,#5".
        tvSortNum.setText(String.format("%s%s", "#", inDeliveryOrderBean.getDeliverySort()));
        bindAddress(inDeliveryOrderBean.getAddress());
        tvComment.setText(inDeliveryOrderBean.getRemark());
        tvOrderNumber.setText(inDeliveryOrderBean.getOrderSn());
        // The contact actions are shown only at status 2, which markCurrentOrderArrived sets.
        ViewUtils.setVisible(inDeliveryOrderBean.getDeliveryStatus() == 2, ivContact, tvContactPanda);
        bindExpectedTime(inDeliveryOrderBean);
        osvStatus.setDeliveryStatus(inDeliveryOrderBean.getDeliveryStatus());
        updateTipsAndContent(inDeliveryOrderBean);
    }

    public final void updateTipsAndContent(InDeliveryOrderBean currentOrder) {
        // The slider is reset first, so a half-completed slide from an earlier order does not
        // carry over.
        osvMap.reset();
        osvMap.setTipsName(getString(R.string.tips));
        // The currency string and the tip value are concatenated with no separator.
        osvMap.setTipsAmount(currentOrder.getCurrency() + currentOrder.getTip());
        // Status 1 shows the arrive-at-destination prompt. Any other status shows the
        // complete-delivery prompt.
        osvMap.setContent(getString(currentOrder.getDeliveryStatus() == 1 ? R.string.in_progress_arrive_destination : R.string.in_progress_complete_delivery));
    }

    /**
     * 绑定配送单配送信息至视图
     *
     * @param addressBean 收货地址对象
     */
    public final void bindAddress(AddressBean addressBean) {
        tvCustomer.setText(addressBean.getContact());
        tvAddress.setText(addressBean.getLocationNew());
        tvPostcode.setText(addressBean.getPostcode());
        // Each optional group is hidden when its text is empty. Its TextView is written only when
        // text exists.
        ViewUtils.setVisible(StringsKt.isNotEmpty(addressBean.getBuildingName()), grpBuilding);
        if (StringsKt.isNotEmpty(addressBean.getBuildingName())) {
            tvBuilding.setText(addressBean.getBuildingName());
        }
        ViewUtils.setVisible(StringsKt.isNotEmpty(addressBean.getHouseNumber()), grpNumber);
        if (StringsKt.isNotEmpty(addressBean.getHouseNumber())) {
            tvHouseNumber.setText(addressBean.getHouseNumber());
        }
    }

    /**
     * 绑定配送单已迟到状态的文本信息
     *
     * @param inDeliveryOrderBean 配送单信息
     */
    public final void bindExpectedTime(InDeliveryOrderBean inDeliveryOrderBean) {
        // An overtime order gets the red clock and the too-late text. Otherwise the expected
        // arrival time is shown in dark text.
        if (inDeliveryOrderBean.isOverTime()) {
            ivClock.setImageResource(R.drawable.ic_in_progress_order_clock_red);
            tvExpectedTime.setText(R.string.in_progress_order_too_late);
            tvExpectedTime.setTextColor(getResources().getColor(R.color.c_ff6561));
        } else {
            ivClock.setImageResource(R.drawable.ic_in_progress_order_clock_black);
            tvExpectedTime.setText(String.format("%s%s", getString(R.string.order_label_expected_time), inDeliveryOrderBean.getEstimatedArrivalTimeStr()));
            tvExpectedTime.setTextColor(getResources().getColor(R.color.c_0f100f));
        }
    }

    public final void showContactDialog() {
        getDialogHelper().openCallCustomerDialog(currentOrder, this);
    }

    public final void openCallDriverTeam() {
        // Opens the driver-team dialog by route path, passing the current order's id and platform.
        getAnalyticsDelegate().startViewWithCallback("/app/ui/order/delivery/team/CallDriverTeamDialogFragment", new CallDriverTeamViewParams(currentOrder.getOrderId(), currentOrder.getOrderPlatform()), null);
    }

    public final void onCheckArrived(CheckArrivedModel checkArrivedModel) {
        CheckArrivedBean checkArrivedBean = checkArrivedModel.getCheckArrivedBean();
        InDeliveryOrderBean orderBean = checkArrivedModel.getOrderBean();
        if (checkArrivedBean == null || orderBean == null) {
            return;
        }
        // When the server asks for a popup, the distance prompt comes first and every later call
        // passes isOverDistance = 1. Otherwise isOverDistance = 0 is sent. Declining any dialog
        // resets the slider.
        if (checkArrivedBean.isPopup()) {
            handleArrivalPopup(checkArrivedModel);
        } else {
            if (orderBean.getIsTobaccoAlcohol() == 1) {
                showTobaccoCheck(checkArrivedModel, 0);
            } else {
                getViewModel().orderArrived(orderBean.getOrderId(), orderBean.getOrderPlatform(), 0);
            }
        }
    }

    public final void showTobaccoCheck(CheckArrivedModel checkArrivedModel, int isOverDistance) {
        // Id and platform are read before the dialog opens, so the callback uses these values.
        long orderId = checkArrivedModel.getOrderBean().getOrderId();
        int orderPlatform = checkArrivedModel.getOrderBean().getOrderPlatform();
        getDialogHelper().openLegalVerifyDialog(checkArrivedModel, this, getSupportFragmentManager(), confirmed -> {
            if (confirmed) {
                getViewModel().orderArrived(orderId, orderPlatform, isOverDistance);
            } else {
                osvMap.reset();
            }
        });
    }

    public final void handleArrivalPopup(CheckArrivedModel model) {
        long orderId = model.getOrderBean().getOrderId();
        getDialogHelper().openDistancePromptDialog(model, this, getSupportFragmentManager(), confirmed -> {
            // On confirm, the tobacco check still follows when the order needs it, and it passes
            // isOverDistance = 1.
            if (confirmed) { // 弹窗后再进行抽烟酗酒检测
                if (model.getOrderBean().getIsTobaccoAlcohol() == 1) {
                    showTobaccoCheck(model, 1);
                } else {
                    getViewModel().orderArrived(orderId, model.getOrderBean().getOrderPlatform(), 1);
                }
            } else {
                osvMap.reset();
            }
        });
    }

    /**
     * 调起地图导航弹窗
     */
    public final void openNavigation() {
        // The address latitude, longitude and text are handed to the navigation dialog as they are
        // stored on the order.
        getDialogHelper().openMapNavigationDialog(currentOrder.getAddress().getLatitude(),
                currentOrder.getAddress().getLongitude(),
                currentOrder.getAddress().getLocationNew(),
                this);
    }

    public final void setupStatusBar() {
        // From API 23 on, the light status bar flag gives dark icons on the transparent bar. Older
        // versions only lay the content out full-screen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        } else {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
        // The window draws its own bar background so the transparent colour takes effect and the
        // map shows behind the status bar.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * Removes the marker of the delivered order.
     */
    public final void removeOrderMarker() {
        // The delivered order leaves the list that markers are redrawn from, matched by order
        // number as in markListedOrderArrived.
        orderList.removeIf(order -> StringsKt.equalsIgnoreCase(currentOrder.getOrderSn(), order.getOrderSn()));
        // A comma in the icon id means several orders shared this marker. For example,
        // "order_icon_id#3,#5" is redrawn so that it reads "#5". A single-order marker is simply
        // deleted.
        if (selectedSymbol.getIconImage().contains(",")) {
            redrawOrderMarkers();
        } else {
            symbolManager.delete(selectedSymbol);
        }
    }

    public final void redrawOrderMarkers() {
        // The redraw happens only while the manager still holds the selected symbol. Otherwise
        // that one symbol is deleted.
        if (symbolManager.getAnnotations().containsKey(selectedSymbol.getId())) {
            // All markers are redrawn from orderList. showOrders also rebuilds the sort-number map,
            // so shared labels shrink.
            symbolManager.deleteAll();
            showOrders(orderList);
        } else {
            symbolManager.delete(selectedSymbol);
        }
    }

    /**
     * 配送单完成状态切换
     */
    public final void onDeliveryStatusChanged(UpdateOrderStatusModel updateOrderStatusModel) {
        // Status 1 marks the current order arrived locally and opens the customer contact
        // dialog. Status 2 hides the order card and clears the route line. Any other value rebinds
        // the card.
        switch (updateOrderStatusModel.getDeliveryStatus()) {
            case 1:
                markCurrentOrderArrived();
                showContactDialog();
                break;
            case 2:
                ViewUtils.hide(grpOrderInfo);
                removeOrderMarker();
                clearRouteLine();
                break;
            default:
                bindOrderInfo(currentOrder);
                break;
        }
    }

    public final void markCurrentOrderArrived() {
        // Status 2 is written to three copies of the order in turn: the symbol's JSON, the
        // orderList entry and currentOrder. The card is then rebound, so all of them agree.
        updateLocalOrderStatus();
        markListedOrderArrived();
        currentOrder.setDeliveryStatus(2);
        bindOrderInfo(currentOrder);
    }

    public final void updateLocalOrderStatus() {
        if (selectedSymbol.getData() != null) {
            InDeliveryOrderBean localOrderBean = JsonUtils.parseObject(selectedSymbol.getData().getAsJsonObject().toString(), InDeliveryOrderBean.class);
            if (localOrderBean != null) {
                localOrderBean.setDeliveryStatus(2);
                // The stored JSON is rewritten with status 2, so a later parse of this symbol sees
                // the order as arrived.
                selectedSymbol.setData(new GsonBuilder().create().toJsonTree(localOrderBean, localOrderBean.getClass()));
            }
        }
    }

    /**
     * 将列表中与当前配送单相同的配送单标记为已到达
     */
    public final void markListedOrderArrived() {
        // Only the first entry whose order number matches, ignoring case, is updated.
        orderList.stream()
                .filter(order -> StringsKt.equalsIgnoreCase(currentOrder.getOrderSn(), order.getOrderSn()))
                .findFirst()
                .ifPresent(order -> order.setDeliveryStatus(2));
    }

    public final void clearRouteLine() {
        mapboxMap.getStyle(style -> {
            // The source may be missing if addRouteLayers never ran for this style, so null is
            // checked.
            GeoJsonSource geoJsonSource = (GeoJsonSource) style.getSource(ORDER_ROUTE_LINE_SOURCE_ID);
            if (geoJsonSource != null) {
                geoJsonSource.setGeoJson(FeatureCollection.fromJson(""));
            }
        });
    }

    /**
     * 响应配送位置确认完成事件
     */
    public final void onSlideConfirm() {
        // With no order selected, the slide is undone and nothing is sent.
        if (currentOrder == null) {
            osvMap.reset();
        } else if (currentOrder.getDeliveryStatus() == 1) {
            getViewModel().updateOrderStatus(currentOrder.getOrderId(), currentOrder.getOrderPlatform());
        } else {
            checkArrivedWithLocation();
        }
    }

    public final void checkArrivedWithLocation() {
        // Coordinates are sent as strings, longitude first, to match checkArrived's parameter
        // order.
        Location location = mapboxMap.getLocationComponent().getLastKnownLocation();
        if (location != null) {
            getViewModel().checkArrived(currentOrder, String.valueOf(location.getLongitude()), String.valueOf(location.getLatitude()));
        } else {
            // Without a location fix, the last location stored in UserConfig is passed.
            getViewModel().checkArrived(currentOrder, UserConfig.getInstance().getLongitude(), UserConfig.getInstance().getLatitude());
        }
    }

    /**
     * 启用定位
     *
     * @param loadedMapStyle style
     */
    public final void enableLocationComponent(@NonNull Style loadedMapStyle) {
        LocationComponentOptions locationComponentOptions =
                LocationComponentOptions.builder(this)
                        .pulseEnabled(true)
                        .build();
        locationComponent = mapboxMap.getLocationComponent();
        locationComponent.activateLocationComponent(
                LocationComponentActivationOptions.builder(this, loadedMapStyle)
                        .locationComponentOptions(locationComponentOptions)
                        .build());
        locationComponent.setLocationComponentEnabled(true);
        // The camera mode set here is the same one the locate button restores.
        locationComponent.setCameraMode(24);
    }

    @Override
    public void onRoutesReady(List<? extends DirectionsRoute> routes) {
        // An empty or null route list leaves the map and the minutes text unchanged.
        if (ListUtils.isNotEmpty(routes)) {
            mapboxMap.getStyle(style -> {
                DirectionsRoute currentRoute = routes.get(0);
                // Directions durations are in seconds and are truncated to whole minutes, with 1
                // as the minimum shown. For example, 150 s shows 2, 90 s shows 1, and 30 s gives 0
                // but shows 1.
                int duration = (int) (routes.get(0).duration() / 60);
                tvTime.setText(duration >= 1 ? duration + "" : "1");
                GeoJsonSource source = (GeoJsonSource) style.getSource(ORDER_ROUTE_LINE_SOURCE_ID);
                if (currentRoute.geometry() != null && source != null) {
                    // The encoded geometry is decoded with precision 6 to match the polyline6
                    // request and replaces any earlier line.
                    source.setGeoJson(LineString.fromPolyline(currentRoute.geometry(), 6));
                }
            });
        }
    }

    @Override
    public void onRoutesRequestCanceled(RouteOptions options) {
    }

    @Override
    public void onRoutesRequestFailure(Throwable e, RouteOptions options) {
    }

    /**
     * Each lifecycle override calls super and then forwards the same event to the MapView, which
     * needs every one of them.
     */
    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mapDelivery.onLowMemory();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapDelivery.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mapDelivery.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapDelivery.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
        mapDelivery.onStart();
    }

    @Override
    public void onPostDestroy() {
        super.onPostDestroy();
        // routeHelper exists only after onLoadData, and symbolManager only after the style
        // loaded. Either may still be null here.
        if (routeHelper != null) {
            routeHelper.onDestroy();
        }
        if (symbolManager != null) {
            symbolManager.onDestroy();
        }
        // The MapView is destroyed after the navigation and symbol plugins that depend on it.
        mapDelivery.onDestroy();
    }

    @Override
    public void onStop() {
        super.onStop();
        mapDelivery.onStop();
    }

    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.iv_map_return:
                handleBackPress();
                break;
            case R.id.iv_map_current:
                // locationComponent stays null until location is enabled, so the button does
                // nothing before then.
                if (locationComponent != null) {
                    locationComponent.setCameraMode(24);
                    // The camera returns to following the courier at zoom 16.
                    locationComponent.zoomWhileTracking(16.0);
                }
                break;

            case R.id.iv_contact:
                showContactDialog();
                break;
            case R.id.iv_go_map:
                openNavigation();
                break;
            case R.id.tv_copy:
                // Copies the current order number to the clipboard.
                DeliveryUtils.copyToClipboard(currentOrder.getOrderSn(), OrderMapActivity.this);
                break;
            case R.id.tv_contact_panda:
                openCallDriverTeam();
                break;
            case R.id.iv_order_close:
                // Only the card is hidden. currentOrder stays set, so the slider and status
                // handlers still act on it.
                ViewUtils.hide(grpOrderInfo);
                break;
            default:
        }
    }

    public final void enableLocationOrRequest(@NonNull Style loadedMapStyle) {
        // With permission, the base-class hook runs and the component is enabled when a finder is
        // available. Without permission, the request path calls back into this method once access
        // is granted.
        if (PermissionsManager.areLocationPermissionsGranted(this)) {
            onLocationPermissionGranted();
            // 定位服务不可用时不启用定位组件
            if (!LocationRegistry.getFinder(this).isAvailable()) {
                return;
            }
            enableLocationComponent(loadedMapStyle);
        } else {
            requestLocationPermission();
        }
    }
}
