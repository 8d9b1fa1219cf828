package com.cyritra.app.core_image_picker;

public final class R {
    private R() {
    }
    public static final class drawable {
		public static int core_image_picker_ic_crop=2131231849;
		public static int core_image_picker_ic_crop_rotate=2131231850;
		public static int core_image_picker_ic_gallery=2131231851;
		public static int ic_flash_mode_off=2131233093;
		public static int ic_flash_mode_on=2131233094;
		public static int ic_rotate=2131233265;
	}
	public static final class id {
		public static int action_cameraFragment_to_previewFragment=2131361951;
		public static int action_cameraFragment_to_previewV2Fragment=2131361952;
		public static int action_previewV2Fragment_to_cropV2Fragment=2131362069;
		public static int bottomBarrier=2131362441;
		public static int btnAllowPermission=2131362492;
		public static int btnBack=2131362498;
		public static int btnCancel=2131362501;
		public static int btnConfirm=2131362512;
		public static int btnCropRotate=2131362526;
		public static int buttonHolder=2131362698;
		public static int cameraFragment=2131362747;
		public static int captureButton=2131362753;
		public static int chooseDifferentButton=2131362845;
		public static int clNoPermission=2131362991;
		public static int clSelfiePreviewHolder=2131363044;
		public static int cropContainer=2131363250;
		public static int cropFragment=2131363251;
		public static int cropMessageText=2131363252;
		public static int cropV2Fragment=2131363253;
		public static int docFrontSideText=2131363419;
		public static int documentOverlayView=2131363425;
		public static int flashModeButton=2131363755;
		public static int galleryButton=2131363808;
		public static int image_picker_navigation=2131364042;
		public static int messageText=2131364871;
		public static int previewFragment=2131365208;
		public static int previewImage=2131365209;
		public static int previewSelfieOverlay=2131365210;
		public static int previewV2Fragment=2131365211;
		public static int previewView=2131365212;
		public static int retakeButton=2131365348;
		public static int rotateButton=2131365386;
		public static int selfieMessageText=2131365577;
		public static int selfieOverlayView=2131365578;
		public static int selfiePreviewImage=2131365579;
		public static int toolbarContainer=2131365927;
		public static int tvClearAndVisibleMessage=2131366117;
		public static int tvDragHandle=2131366256;
		public static int tvEasyToRead=2131366264;
		public static int tvNoPermission=2131366621;
		public static int tvPoweredBy=2131366711;
		public static int tvToolbarTitle=2131366970;
		public static int txtCancel=2131367218;
		public static int txtHeader=2131367221;
		public static int useButton=2131367268;
		public static int usePhotoButton=2131367270;
	}
	public static final class layout {
		public static int core_image_picker_fragment_camera=2131558582;
		public static int core_image_picker_fragment_crop=2131558583;
		public static int core_image_picker_fragment_crop_v2=2131558584;
		public static int core_image_picker_fragment_preview=2131558585;
		public static int core_image_picker_fragment_preview_v2=2131558586;
	}
	public static final class navigation {
		public static int image_picker_navigation=2131820554;
	}
	public static final class string {
		public static int core_image_picker_aadhar_card=2132017467;
		public static int core_image_picker_access_to_your_camera_has_been_prohibited_message=2132017468;
		public static int core_image_picker_awesome_click_the_selfie_now=2132017469;
		public static int core_image_picker_choose_a_different_photo=2132017470;
		public static int core_image_picker_choose_different=2132017471;
		public static int core_image_picker_confirm=2132017472;
		public static int core_image_picker_crop_and_rotate=2132017473;
		public static int core_image_picker_crop_image=2132017474;
		public static int core_image_picker_document=2132017475;
		public static int core_image_picker_document_easy_to_read=2132017476;
		public static int core_image_picker_done=2132017477;
		public static int core_image_picker_drag_the_handles_to_crop_the_photo=2132017478;
		public static int core_image_picker_driving_license=2132017479;
		public static int core_image_picker_front_side=2132017480;
		public static int core_image_picker_keep_aadhar_inside=2132017481;
		public static int core_image_picker_keep_pan_inside=2132017482;
		public static int core_image_picker_make_sure_photo_is_visible=2132017483;
		public static int core_image_picker_make_sure_your_face_is_in_the_frame=2132017484;
		public static int core_image_picker_pan_card=2132017485;
		public static int core_image_picker_passport=2132017486;
		public static int core_image_picker_place_your_document_inside_the_frame=2132017487;
		public static int core_image_picker_please_check_selfie_is_clear=2132017488;
		public static int core_image_picker_please_make_sure_document_is_clear_and_visible=2132017489;
		public static int core_image_picker_please_make_sure_the_photo_is_clear=2132017490;
		public static int core_image_picker_powered_by_hyperverge=2132017491;
		public static int core_image_picker_preview=2132017492;
		public static int core_image_picker_preview_your_selfie=2132017493;
		public static int core_image_picker_provide_camera_permissions=2132017494;
		public static int core_image_picker_provide_gallery_permissions=2132017495;
		public static int core_image_picker_provide_permission=2132017496;
		public static int core_image_picker_retake=2132017497;
		public static int core_image_picker_retake_photo=2132017498;
		public static int core_image_picker_retake_selfie=2132017499;
		public static int core_image_picker_retry=2132017500;
		public static int core_image_picker_rotate=2132017501;
		public static int core_image_picker_something_went_wrong=2132017502;
		public static int core_image_picker_take_photo=2132017503;
		public static int core_image_picker_take_selfie=2132017504;
		public static int core_image_picker_upload_photo=2132017505;
		public static int core_image_picker_use_photo=2132017506;
		public static int core_image_picker_use_selfie=2132017507;
		public static int core_image_picker_use_this_photo=2132017508;
		public static int core_image_picker_voters_id=2132017509;
	}
}
