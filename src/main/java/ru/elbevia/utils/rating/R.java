package ru.elbevia.utils.rating;

public final class R {
    public static final class attr {
        public static final int backgroundColor=0x7f010001;
        public static final int bannerType=0x7f010005;
        public static final int deliverOnlyText=0x7f010006;
        public static final int isTestMode=0x7f010004;
        public static final int secondsToRefresh=0x7f010000;
        public static final int textColor=0x7f010003;
        public static final int textSize=0x7f010002;
    }
    public static final class color {
        public static final int black=0x7f06000d;
        public static final int blue2=0x7f060007;
        public static final int blue25=0x7f060008;
        public static final int green=0x7f060009;
        public static final int grey05=0x7f060004;
        public static final int listItemsBgDark=0x7f060001;
        public static final int listItemsBgLight=0x7f060000;
        public static final int orange4=0x7f060005;
        public static final int orange5=0x7f060006;
        public static final int red=0x7f06000b;
        public static final int white=0x7f06000c;
        public static final int yellow=0x7f06000a;
        public static final int yellow1=0x7f060002;
        public static final int yellow2=0x7f060003;
    }
    public static final class drawable {
        public static final int aeralogo=0x7f020000;
        public static final int back=0x7f020001;
        public static final int bg_main=0x7f020002;
        public static final int biggest_mode=0x7f020003;
        public static final int blue_flooffe_tutorial=0x7f020004;
        public static final int btn_f_d_left=0x7f020005;
        public static final int btn_f_d_right=0x7f020006;
        public static final int btn_f_ld=0x7f020007;
        public static final int btn_f_rd=0x7f020008;
        public static final int btn_n_d_left=0x7f020009;
        public static final int btn_n_d_right=0x7f02000a;
        public static final int btn_n_ld=0x7f02000b;
        public static final int btn_n_rd=0x7f02000c;
        public static final int change_name=0x7f02000d;
        public static final int custom_button=0x7f02000e;
        public static final int exit=0x7f02000f;
        public static final int flags=0x7f020010;
        public static final int gradient=0x7f020011;
        public static final int green_flooffe_tutorial=0x7f020012;
        public static final int icon=0x7f020013;
        public static final int logo_for_ad=0x7f020014;
        public static final int longest_mode=0x7f020015;
        public static final int menu_logo=0x7f020016;
        public static final int menu_logo_biggest=0x7f020017;
        public static final int menu_logo_longest=0x7f020018;
        public static final int red_flooffe_tutorial=0x7f020019;
        public static final int stars=0x7f02001a;
        public static final int start_game=0x7f02001b;
        public static final int top100=0x7f02001c;
        public static final int your_score=0x7f02001d;
    }
    public static final class id {
        public static final int backButton=0x7f070004;
        public static final int changeName=0x7f070008;
        public static final int exitButton=0x7f070009;
        public static final int gameModeTutorial=0x7f07000a;
        public static final int gameRenderSurfaceView=0x7f070005;
        public static final int mainAdView=0x7f070000;
        public static final int startBiggestReactionGameButton=0x7f070007;
        public static final int startGameButton=0x7f070001;
        public static final int startLongestReactionGameButton=0x7f070006;
        public static final int top100Button=0x7f070002;
        public static final int yourScoreButton=0x7f070003;
    }
    public static final class layout {
        public static final int ad=0x7f030000;
        public static final int biggest_reaction_mode=0x7f030001;
        public static final int game=0x7f030002;
        public static final int loading=0x7f030003;
        public static final int longest_reaction_mode=0x7f030004;
        public static final int main=0x7f030005;
        public static final int tutorial=0x7f030006;
    }
    public static final class string {
        public static final int app_name=0x7f050012;
        public static final int backButton=0x7f050022;
        public static final int biggestModeTutorialTitle=0x7f050039;
        public static final int biggestReactionMode=0x7f050023;
        public static final int biggestTutorial=0x7f050037;
        public static final int blueFlooffe=0x7f050034;
        public static final int buttonApply=0x7f050015;
        public static final int buttonCancel=0x7f050016;
        public static final int changeNameButton=0x7f05001e;
        public static final int commonTutorial=0x7f050031;
        public static final int exitButton=0x7f050020;
        public static final int flooffesTypes=0x7f050032;
        public static final int gameMenuContinue=0x7f05002a;
        public static final int gameMenuMainMenu=0x7f05002d;
        public static final int gameMenuNewRecord=0x7f050029;
        public static final int gameMenuRestartGame=0x7f05002c;
        public static final int gameMenuSelectLevel=0x7f05002b;
        public static final int giveFiveDialogLater=0x7f050010;
        public static final int giveFiveDialogNo=0x7f050011;
        public static final int giveFiveDialogQuestion=0x7f05000e;
        public static final int giveFiveDialogYes=0x7f05000f;
        public static final int greenFlooffe=0x7f050033;
        public static final int invalidGameMode=0x7f05001b;
        public static final int invalidNickname=0x7f050019;
        public static final int labelCallKeyboard=0x7f050014;
        public static final int labelNickname=0x7f050013;
        public static final int loading=0x7f050024;
        public static final int longestModeTutorialTitle=0x7f050038;
        public static final int longestReactionMode=0x7f050021;
        public static final int longestTutorial=0x7f050036;
        public static final int mmBack=0x7f050041;
        public static final int mmBiggestMode=0x7f05003b;
        public static final int mmChangeName=0x7f05003c;
        public static final int mmExit=0x7f05003d;
        public static final int mmLongestMode=0x7f05003a;
        public static final int mmStartGame=0x7f05003e;
        public static final int mmTop100=0x7f05003f;
        public static final int mmYourScore=0x7f050040;
        public static final int noname=0x7f050018;
        public static final int ratingButtonApply=0x7f050006;
        public static final int ratingButtonCancel=0x7f050007;
        public static final int ratingButtonRetry=0x7f050005;
        public static final int ratingDialogPleaseWait=0x7f050000;
        public static final int ratingDialogRatingEmpty=0x7f050002;
        public static final int ratingDialogRatingLoadedWithError=0x7f050001;
        public static final int ratingLabelNickname=0x7f050004;
        public static final int ratingNoname=0x7f05000d;
        public static final int ratingTabFragmentTop100=0x7f05000b;
        public static final int ratingTabFragmentYourScore=0x7f05000c;
        public static final int ratingTabPeriodAll=0x7f050008;
        public static final int ratingTabPeriodMonth=0x7f050009;
        public static final int ratingTabPeriodWeek=0x7f05000a;
        public static final int ratingTitleEnterNickname=0x7f050003;
        public static final int redFlooffe=0x7f050035;
        public static final int score=0x7f050027;
        public static final int selectLevelBestScore=0x7f050030;
        public static final int selectLevelLevel=0x7f05002e;
        public static final int selectLevelYourScore=0x7f05002f;
        public static final int startGameButton=0x7f05001c;
        public static final int success=0x7f05001a;
        public static final int tableScoreTitle=0x7f050026;
        public static final int titleEnterNickname=0x7f050017;
        public static final int top100=0x7f05001d;
        public static final int waitPlease=0x7f050025;
        public static final int yourBest=0x7f050028;
        public static final int yourScoreButton=0x7f05001f;
    }
    public static final class anim {
        public static final int fade=0x7f040000;
    }

    public static final class styleable {
        public static final int[] BaseAdView = {
            0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003,
            0x7f010004, 0x7f010005, 0x7f010006
        };
        public static final int BaseAdView_backgroundColor = 1;
        public static final int BaseAdView_bannerType = 5;
        public static final int BaseAdView_deliverOnlyText = 6;
        public static final int BaseAdView_isTestMode = 4;
        public static final int BaseAdView_secondsToRefresh = 0;
        public static final int BaseAdView_textColor = 3;
        public static final int BaseAdView_textSize = 2;
    };
}
