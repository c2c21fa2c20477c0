/*
 * Plain holder for user account data; Lombok fills in the accessors and object methods.
 */
package cn.db.model;

import lombok.Data;

@Data
public class UserModel {

      public String token;
      public String id;
      public String mcode;
      public String phone;
      public String password;
      /**
       * The fields typed Object carry no compile-time type, so readers must check or cast their
       * runtime value.
       */
      public Object password2;
      public Object oldPassword;
      public Integer lv;
      public String realName;
      public String email;
      public Object idCardNo;
      public Integer status;
      public Integer reviewStatus;
      public String reviewUser;
      public String description;
      public String createDate;
      public String portrait;
      public Object code;
      public Object key;
      public String enterpriseName;
      public Object idCardPositiveUrl;
      public Object idCardNegativeUrl;
      public Object redirectUrl;
}
